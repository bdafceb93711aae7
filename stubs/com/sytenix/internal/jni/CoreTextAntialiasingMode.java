package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreTextAntialiasingMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreTextAntialiasingMode {
    FORCE(0),
    NONE(1),
    NORMAL(2);

    private final int mValue;

    CoreTextAntialiasingMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreTextAntialiasingMode fromValue(int value) {
        for (CoreTextAntialiasingMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreTextAntialiasingMode.values()");
    }
}
