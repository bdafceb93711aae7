package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core distance (the core library is not available): a value in a length unit. */
public class CoreDistance {
    private final CoreLinearUnit mUnit;
    private final double mValue;

    public CoreDistance(CoreLinearUnit unit, double value) {
        this.mUnit = unit;
        this.mValue = value;
    }

    public CoreLinearUnit getUnit() {
        return mUnit;
    }

    public double getValue() {
        return mValue;
    }
}
