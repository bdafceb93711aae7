package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core symbol reference properties (the core library is not available): the values it was given, kept. */
public class CoreSymbolReferenceProperties {
    private double mMinScale;
    private double mMaxScale;

    public CoreSymbolReferenceProperties(double minScale, double maxScale) {
        this.mMinScale = minScale;
        this.mMaxScale = maxScale;
    }

    public double getMinScale() {
        return mMinScale;
    }

    public void setMinScale(double value) {
        this.mMinScale = value;
    }

    public double getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(double value) {
        this.mMaxScale = value;
    }
}
