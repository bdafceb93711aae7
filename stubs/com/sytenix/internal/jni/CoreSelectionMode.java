package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSelectionMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSelectionMode {
    ADD(0),
    NEW(1),
    SUBTRACT(2);

    private final int mValue;

    CoreSelectionMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSelectionMode fromValue(int value) {
        for (CoreSelectionMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSelectionMode.values()");
    }
}
