package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelOverrunStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelOverrunStrategy {
    ALLOW(0),
    AUTOMATIC(1),
    NONE(2);

    private final int mValue;

    CoreLabelOverrunStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelOverrunStrategy fromValue(int value) {
        for (CoreLabelOverrunStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
    }
}
