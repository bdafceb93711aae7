package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSpaceEffect (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSpaceEffect {
    STARS(0),
    TRANSPARENT(1);

    private final int mValue;

    CoreSpaceEffect(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSpaceEffect fromValue(int value) {
        for (CoreSpaceEffect v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSpaceEffect.values()");
    }
}
