package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelDeconflictionStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelDeconflictionStrategy {
    AUTOMATIC(0),
    DYNAMIC(1),
    DYNAMICNEVERREMOVE(2),
    NONE(3),
    STATIC(4);

    private final int mValue;

    CoreLabelDeconflictionStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelDeconflictionStrategy fromValue(int value) {
        for (CoreLabelDeconflictionStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelDeconflictionStrategy.values()");
    }
}
