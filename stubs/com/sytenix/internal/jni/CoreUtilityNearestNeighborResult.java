package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityNearestNeighborResult (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityNearestNeighborResult {
    ALLREQUESTEDNEIGHBORSFOUND(0),
    FEWERNEIGHBORSFOUND(1),
    NOTAPPLICABLE(2);

    private final int mValue;

    CoreUtilityNearestNeighborResult(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityNearestNeighborResult fromValue(int value) {
        for (CoreUtilityNearestNeighborResult v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNearestNeighborResult.values()");
    }
}
