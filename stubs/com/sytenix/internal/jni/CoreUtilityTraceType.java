package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityTraceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityTraceType {
    CONNECTED(0),
    DOWNSTREAM(1),
    ISOLATION(2),
    LOOPS(3),
    SHORTESTPATH(4),
    SUBNETWORK(5),
    UPSTREAM(6);

    private final int mValue;

    CoreUtilityTraceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityTraceType fromValue(int value) {
        for (CoreUtilityTraceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceType.values()");
    }
}
