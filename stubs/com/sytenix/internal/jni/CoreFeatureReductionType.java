package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFeatureReductionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFeatureReductionType {
    CLUSTERINGFEATUREREDUCTION(0);

    private final int mValue;

    CoreFeatureReductionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFeatureReductionType fromValue(int value) {
        for (CoreFeatureReductionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureReductionType.values()");
    }
}
