package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTierType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTierType {
    HIERARCHICAL(0),
    PARTITIONED(1);

    private final int mValue;

    CoreUtilityTierType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityTierType fromValue(int value) {
        for (CoreUtilityTierType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierType.values()");
    }
}
