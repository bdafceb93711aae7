package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreServicePollingDelay (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreServicePollingDelay {
    INCREASINGDELAY(0),
    NODELAY(1);

    private final int mValue;

    CoreServicePollingDelay(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreServicePollingDelay fromValue(int value) {
        for (CoreServicePollingDelay v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreServicePollingDelay.values()");
    }
}
