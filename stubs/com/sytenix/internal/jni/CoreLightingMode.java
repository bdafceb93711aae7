package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLightingMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLightingMode {
    LIGHT(0),
    LIGHTANDSHADOWS(1),
    NOLIGHT(2);

    private final int mValue;

    CoreLightingMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLightingMode fromValue(int value) {
        for (CoreLightingMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLightingMode.values()");
    }
}
