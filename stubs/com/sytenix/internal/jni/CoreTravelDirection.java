package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreTravelDirection (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreTravelDirection {
    FROMFACILITY(0),
    TOFACILITY(1);

    private final int mValue;

    CoreTravelDirection(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreTravelDirection fromValue(int value) {
        for (CoreTravelDirection v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
    }
}
