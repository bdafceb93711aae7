package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreVerticalAlignment (the core library is not available): the text alignment the SDK sets on a text symbol,
 * each with a code that getValue/fromValue map both ways.
 */
public enum CoreVerticalAlignment {
    MIDDLE(0);

    private final int mValue;

    CoreVerticalAlignment(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreVerticalAlignment fromValue(int value) {
        for (CoreVerticalAlignment v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreVerticalAlignment.values()");
    }
}
