package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelLineOrientation (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelLineOrientation {
    DIRECTION(0),
    SCREEN(1),
    UNCONSTRAINED(2);

    private final int mValue;

    CoreLabelLineOrientation(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelLineOrientation fromValue(int value) {
        for (CoreLabelLineOrientation v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineOrientation.values()");
    }
}
