package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreVersionAccess (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreVersionAccess {
    PRIVATE(0),
    PROTECTED(1),
    PUBLIC(2);

    private final int mValue;

    CoreVersionAccess(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreVersionAccess fromValue(int value) {
        for (CoreVersionAccess v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreVersionAccess.values()");
    }
}
