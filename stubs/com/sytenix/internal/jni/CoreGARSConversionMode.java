package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGARSConversionMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGARSConversionMode {
    LOWERLEFT(0),
    CENTER(1);

    private final int mValue;

    CoreGARSConversionMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGARSConversionMode fromValue(int value) {
        for (CoreGARSConversionMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGARSConversionMode.values()");
    }
}
