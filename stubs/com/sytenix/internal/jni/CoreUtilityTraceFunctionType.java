package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTraceFunctionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTraceFunctionType {
    ADD(0),
    AVERAGE(1),
    COUNT(2),
    MAX(3),
    MIN(4),
    SUBTRACT(5);

    private final int mValue;

    CoreUtilityTraceFunctionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityTraceFunctionType fromValue(int value) {
        for (CoreUtilityTraceFunctionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceFunctionType.values()");
    }
}
