package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLUnitsType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLUnitsType {
    FRACTION(0),
    INSETPIXELS(1),
    PIXELS(2);

    private final int mValue;

    CoreKMLUnitsType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLUnitsType fromValue(int value) {
        for (CoreKMLUnitsType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLUnitsType.values()");
    }
}
