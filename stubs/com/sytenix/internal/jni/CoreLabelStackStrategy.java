package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelStackStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelStackStrategy {
    ALLOW(0),
    AUTOMATIC(1),
    NONE(2);

    private final int mValue;

    CoreLabelStackStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelStackStrategy fromValue(int value) {
        for (CoreLabelStackStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
    }
}
