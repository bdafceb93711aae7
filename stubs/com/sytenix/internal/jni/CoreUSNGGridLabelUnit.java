package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUSNGGridLabelUnit (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUSNGGridLabelUnit {
    KILOMETERSMETERS(0),
    METERS(1);

    private final int mValue;

    CoreUSNGGridLabelUnit(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUSNGGridLabelUnit fromValue(int value) {
        for (CoreUSNGGridLabelUnit v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUSNGGridLabelUnit.values()");
    }
}
