package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLocationDataSourceStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLocationDataSourceStatus {
    FAILEDTOSTART(0),
    STARTED(1),
    STARTING(2),
    STOPPED(3),
    STOPPING(4);

    private final int mValue;

    CoreLocationDataSourceStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLocationDataSourceStatus fromValue(int value) {
        for (CoreLocationDataSourceStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceStatus.values()");
    }
}
