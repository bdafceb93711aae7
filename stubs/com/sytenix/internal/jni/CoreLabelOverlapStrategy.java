package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelOverlapStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelOverlapStrategy {
    ALLOW(0),
    AUTOMATIC(1),
    AVOID(2),
    EXCLUDE(3);

    private final int mValue;

    CoreLabelOverlapStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelOverlapStrategy fromValue(int value) {
        for (CoreLabelOverlapStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
    }
}
