package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFontWeight (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFontWeight {
    BOLD(0),
    NORMAL(1);

    private final int mValue;

    CoreFontWeight(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFontWeight fromValue(int value) {
        for (CoreFontWeight v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
    }
}
