package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core 3D symbol layer edges (the core library is not available): the values it was given, kept. */
public class CoreSymbolLayerEdges3D {
    private CoreColor mColor;
    private double mWidth;

    public CoreSymbolLayerEdges3D(CoreColor color, double width) {
        this.mColor = color;
        this.mWidth = width;
    }

    public CoreColor getColor() {
        return mColor;
    }

    public void setColor(CoreColor value) {
        this.mColor = value;
    }

    public double getWidth() {
        return mWidth;
    }

    public void setWidth(double value) {
        this.mWidth = value;
    }
}
