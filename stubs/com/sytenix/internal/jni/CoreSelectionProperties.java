package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core selection properties (the core library is not available): the values it was given, kept. */
public class CoreSelectionProperties {
    private CoreColor mColor;

    protected CoreSelectionProperties() {
    }

    public CoreSelectionProperties(CoreColor arg0) {
        this.mColor = arg0;
    }

    public CoreColor getColor() {
        return mColor;
    }

    public void setColor(CoreColor value) {
        this.mColor = value;
    }
}
