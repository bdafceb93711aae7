package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreMGRSConversionMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreMGRSConversionMode {
    AUTOMATIC(0),
    NEW180INZONE01(1),
    NEW180INZONE60(2),
    OLD180INZONE01(3),
    OLD180INZONE60(4);

    private final int mValue;

    CoreMGRSConversionMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreMGRSConversionMode fromValue(int value) {
        for (CoreMGRSConversionMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSConversionMode.values()");
    }
}
