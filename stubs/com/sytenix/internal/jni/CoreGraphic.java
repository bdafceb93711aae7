/*
 * Keeps a graphic's geometry, symbol, z-index and selected and visible flags in plain fields; the
 * three-argument constructor does not keep its dictionary argument, getGraphicsOverlay stays null,
 * and setPointGeometry changes nothing.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core graphic (the core library is not available): the values it was given, kept. */
public class CoreGraphic {
    private CoreDictionary mAttributes = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreGeometry mGeometry;
    private CoreGraphicsOverlay mGraphicsOverlay;
    private CoreSymbol mSymbol;
    private int mZIndex;
    private boolean mSelected;
    private boolean mVisible;

    protected CoreGraphic() {
    }

    public CoreGraphic(CoreGeometry arg0, CoreDictionary arg1, CoreSymbol arg2) {
        this.mGeometry = arg0;
        this.mSymbol = arg2;
    }

    public CoreGraphic(CoreGeometry arg0, CoreSymbol arg1) {
        this.mGeometry = arg0;
        this.mSymbol = arg1;
    }

    public CoreDictionary getAttributes() {
        return mAttributes;
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }

    public void setGeometry(CoreGeometry value) {
        this.mGeometry = value;
    }

    public CoreGraphicsOverlay getGraphicsOverlay() {
        return mGraphicsOverlay;
    }

    public CoreSymbol getSymbol() {
        return mSymbol;
    }

    public void setSymbol(CoreSymbol value) {
        this.mSymbol = value;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public void setZIndex(int value) {
        this.mZIndex = value;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean value) {
        this.mSelected = value;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean value) {
        this.mVisible = value;
    }

    public void setPointGeometry(double arg0, double arg1, double arg2, double arg3, boolean arg4, boolean arg5, CoreSpatialReference arg6) {
    }
}
