package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreJobMessageSource (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreJobMessageSource {
    CLIENT(0),
    SERVICE(1);

    private final int mValue;

    CoreJobMessageSource(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreJobMessageSource fromValue(int value) {
        for (CoreJobMessageSource v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSource.values()");
    }
}
