package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelStackAlignment (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelStackAlignment {
    AUTOMATIC(0),
    DYNAMIC(1),
    TEXTSYMBOL(2);

    private final int mValue;

    CoreLabelStackAlignment(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelStackAlignment fromValue(int value) {
        for (CoreLabelStackAlignment v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackAlignment.values()");
    }
}
