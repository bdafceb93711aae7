package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core min-max stretch parameters (the core library is not available): the values it was given, kept. */
public class CoreMinMaxStretchParameters extends CoreStretchParameters {
    private final CoreVector mMinValues;
    private final CoreVector mMaxValues;

    public CoreMinMaxStretchParameters(CoreVector minValues, CoreVector maxValues) {
        this.mMinValues = minValues;
        this.mMaxValues = maxValues;
    }

    public CoreVector getMinValues() {
        return mMinValues;
    }

    public CoreVector getMaxValues() {
        return mMaxValues;
    }
}
