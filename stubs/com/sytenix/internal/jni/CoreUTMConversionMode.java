package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUTMConversionMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUTMConversionMode {
    LATITUDEBANDINDICATORS(0),
    NORTHSOUTHINDICATORS(1);

    private final int mValue;

    CoreUTMConversionMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUTMConversionMode fromValue(int value) {
        for (CoreUTMConversionMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUTMConversionMode.values()");
    }
}
