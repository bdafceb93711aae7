package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGraphicsRenderingMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGraphicsRenderingMode {
    DYNAMIC(0),
    STATIC(1);

    private final int mValue;

    CoreGraphicsRenderingMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGraphicsRenderingMode fromValue(int value) {
        for (CoreGraphicsRenderingMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsRenderingMode.values()");
    }
}
