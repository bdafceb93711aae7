package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFontDecoration (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFontDecoration {
    LINETHROUGH(0),
    NONE(1),
    UNDERLINE(2);

    private final int mValue;

    CoreFontDecoration(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFontDecoration fromValue(int value) {
        for (CoreFontDecoration v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
    }
}
