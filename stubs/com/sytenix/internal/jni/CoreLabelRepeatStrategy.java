package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelRepeatStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelRepeatStrategy {
    AUTOMATIC(0),
    NONE(1),
    REPEAT(2);

    private final int mValue;

    CoreLabelRepeatStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelRepeatStrategy fromValue(int value) {
        for (CoreLabelRepeatStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRepeatStrategy.values()");
    }
}
