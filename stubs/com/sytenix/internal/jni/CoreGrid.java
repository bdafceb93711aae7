/*
 * Keeps grid label and visibility settings in fields; level count and type have no setter and read
 * 0 and null, hash gives 0.0, and per-level symbols are dropped and read null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core grid (the core library is not available): the values it was given, kept. */
public class CoreGrid {
    private double mLabelOffset;
    private CoreGridLabelPosition mLabelPosition;
    private boolean mLabelVisibility;
    private double mLevelCount;
    private CoreGridType mObjectType;
    private boolean mVisible;

    public double getLabelOffset() {
        return mLabelOffset;
    }

    public void setLabelOffset(double value) {
        this.mLabelOffset = value;
    }

    public CoreGridLabelPosition getLabelPosition() {
        return mLabelPosition;
    }

    public void setLabelPosition(CoreGridLabelPosition value) {
        this.mLabelPosition = value;
    }

    public boolean getLabelVisibility() {
        return mLabelVisibility;
    }

    public void setLabelVisibility(boolean value) {
        this.mLabelVisibility = value;
    }

    public double getLevelCount() {
        return mLevelCount;
    }

    public CoreGridType getObjectType() {
        return mObjectType;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean value) {
        this.mVisible = value;
    }

    public double hash() {
        return 0.0;
    }

    public CoreSymbol getLineSymbol(int arg0) {
        return null;
    }

    public CoreSymbol getTextSymbol(int arg0) {
        return null;
    }

    public void setLineSymbol(int arg0, CoreSymbol arg1) {
    }

    public void setTextSymbol(int arg0, CoreSymbol arg1) {
    }
}
