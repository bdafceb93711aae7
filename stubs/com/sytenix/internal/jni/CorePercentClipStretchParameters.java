package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core percent clip stretch parameters (the core library is not available): the values it was given, kept. */
public class CorePercentClipStretchParameters extends CoreStretchParameters {
    private final double mMin;
    private final double mMax;

    public CorePercentClipStretchParameters(double min, double max) {
        this.mMin = min;
        this.mMax = max;
    }

    public double getMin() {
        return mMin;
    }

    public double getMax() {
        return mMax;
    }
}
