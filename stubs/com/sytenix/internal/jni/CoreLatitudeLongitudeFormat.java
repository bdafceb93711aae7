package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLatitudeLongitudeFormat (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLatitudeLongitudeFormat {
    DECIMALDEGREES(0),
    DEGREESDECIMALMINUTES(1),
    DEGREESMINUTESSECONDS(2);

    private final int mValue;

    CoreLatitudeLongitudeFormat(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLatitudeLongitudeFormat fromValue(int value) {
        for (CoreLatitudeLongitudeFormat v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeFormat.values()");
    }
}
