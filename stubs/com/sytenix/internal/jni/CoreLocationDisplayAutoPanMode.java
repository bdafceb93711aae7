package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLocationDisplayAutoPanMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLocationDisplayAutoPanMode {
    COMPASSNAVIGATION(0),
    NAVIGATION(1),
    OFF(2),
    RECENTER(3);

    private final int mValue;

    CoreLocationDisplayAutoPanMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLocationDisplayAutoPanMode fromValue(int value) {
        for (CoreLocationDisplayAutoPanMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
    }
}
