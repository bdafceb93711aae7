package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLoadStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLoadStatus {
    UNKNOWN(-1),
    LOADED(0),
    LOADING(1),
    FAILEDTOLOAD(2),
    NOTLOADED(3);

    private final int mValue;

    CoreLoadStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLoadStatus fromValue(int value) {
        for (CoreLoadStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLoadStatus.values()");
    }
}
