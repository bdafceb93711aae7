package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreHorizontalAlignment (the core library is not available): the text alignment the SDK sets on a text symbol,
 * each with a code that getValue/fromValue map both ways.
 */
public enum CoreHorizontalAlignment {
    CENTER(0);

    private final int mValue;

    CoreHorizontalAlignment(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreHorizontalAlignment fromValue(int value) {
        for (CoreHorizontalAlignment v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreHorizontalAlignment.values()");
    }
}
