package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreConnectionStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreConnectionStatus {
    CONNECTED(0),
    CONNECTING(1),
    DISCONNECTED(2),
    FAILED(3);

    private final int mValue;

    CoreConnectionStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreConnectionStatus fromValue(int value) {
        for (CoreConnectionStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreConnectionStatus.values()");
    }
}
