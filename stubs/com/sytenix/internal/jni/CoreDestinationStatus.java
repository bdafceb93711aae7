package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDestinationStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDestinationStatus {
    APPROACHING(0),
    NOTREACHED(1),
    REACHED(2);

    private final int mValue;

    CoreDestinationStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreDestinationStatus fromValue(int value) {
        for (CoreDestinationStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationStatus.values()");
    }
}
