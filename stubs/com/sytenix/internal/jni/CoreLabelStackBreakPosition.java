package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelStackBreakPosition (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelStackBreakPosition {
    AFTER(0),
    AUTOMATIC(1),
    BEFORE(2);

    private final int mValue;

    CoreLabelStackBreakPosition(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelStackBreakPosition fromValue(int value) {
        for (CoreLabelStackBreakPosition v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
    }
}
