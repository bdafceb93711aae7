package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityPropagatorFunctionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityPropagatorFunctionType {
    BITWISEAND(0),
    MAX(1),
    MIN(2);

    private final int mValue;

    CoreUtilityPropagatorFunctionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityPropagatorFunctionType fromValue(int value) {
        for (CoreUtilityPropagatorFunctionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
    }
}
