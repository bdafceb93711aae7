package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core range domain (the core library is not available): the minimum and maximum it was given, kept. */
public class CoreRangeDomain extends CoreDomain {
    private CoreElement mMinValue;
    private CoreElement mMaxValue;

    CoreRangeDomain(CoreElement minValue, CoreElement maxValue) {
        this.mMinValue = minValue;
        this.mMaxValue = maxValue;
    }

    public CoreElement getMaxValue() {
        return mMaxValue;
    }

    public CoreElement getMinValue() {
        return mMinValue;
    }
}
