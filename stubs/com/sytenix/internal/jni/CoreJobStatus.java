package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreJobStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreJobStatus {
    CANCELING(0),
    FAILED(1),
    NOTSTARTED(2),
    PAUSED(3),
    STARTED(4),
    SUCCEEDED(5);

    private final int mValue;

    CoreJobStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreJobStatus fromValue(int value) {
        for (CoreJobStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreJobStatus.values()");
    }
}
