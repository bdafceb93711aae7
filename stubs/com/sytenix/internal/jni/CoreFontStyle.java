package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFontStyle (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFontStyle {
    ITALIC(0),
    NORMAL(1),
    OBLIQUE(2);

    private final int mValue;

    CoreFontStyle(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFontStyle fromValue(int value) {
        for (CoreFontStyle v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFontStyle.values()");
    }
}
