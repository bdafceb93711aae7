package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelAngleRotationType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelAngleRotationType {
    ARITHMETIC(0),
    AUTOMATIC(1),
    GEOGRAPHIC(2);

    private final int mValue;

    CoreLabelAngleRotationType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelAngleRotationType fromValue(int value) {
        for (CoreLabelAngleRotationType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelAngleRotationType.values()");
    }
}
