package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePulseThread (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePulseThread {
    USEGEOVIEW(0),
    USERDEFINED(1);

    private final int mValue;

    CorePulseThread(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePulseThread fromValue(int value) {
        for (CorePulseThread v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePulseThread.values()");
    }
}
