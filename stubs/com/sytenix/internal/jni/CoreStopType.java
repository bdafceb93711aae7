package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreStopType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreStopType {
    RESTBREAK(0),
    STOP(1),
    WAYPOINT(2);

    private final int mValue;

    CoreStopType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreStopType fromValue(int value) {
        for (CoreStopType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
    }
}
