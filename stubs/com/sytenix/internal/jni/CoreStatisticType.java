package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreStatisticType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreStatisticType {
    AVERAGE(0),
    COUNT(1),
    MAXIMUM(2),
    MINIMUM(3),
    STANDARDDEVIATION(4),
    SUM(5),
    VARIANCE(6);

    private final int mValue;

    CoreStatisticType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreStatisticType fromValue(int value) {
        for (CoreStatisticType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
    }
}
