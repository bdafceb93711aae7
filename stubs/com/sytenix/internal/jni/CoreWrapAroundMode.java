package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreWrapAroundMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreWrapAroundMode {
    DISABLED(0),
    ENABLEDWHENSUPPORTED(1);

    private final int mValue;

    CoreWrapAroundMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreWrapAroundMode fromValue(int value) {
        for (CoreWrapAroundMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreWrapAroundMode.values()");
    }
}
