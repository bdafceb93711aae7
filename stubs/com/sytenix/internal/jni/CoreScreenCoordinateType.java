package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreScreenCoordinateType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreScreenCoordinateType {
    PIXELS(0);

    private final int mValue;

    CoreScreenCoordinateType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreScreenCoordinateType fromValue(int value) {
        for (CoreScreenCoordinateType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreScreenCoordinateType.values()");
    }
}
