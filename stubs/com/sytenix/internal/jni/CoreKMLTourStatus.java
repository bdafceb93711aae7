package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLTourStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLTourStatus {
    COMPLETED(0),
    INITIALIZED(1),
    INITIALIZING(2),
    NOTINITIALIZED(3),
    PAUSED(4),
    PLAYING(5);

    private final int mValue;

    CoreKMLTourStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLTourStatus fromValue(int value) {
        for (CoreKMLTourStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLTourStatus.values()");
    }
}
