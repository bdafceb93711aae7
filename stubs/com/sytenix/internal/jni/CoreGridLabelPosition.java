package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGridLabelPosition (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGridLabelPosition {
    ALLSIDES(0),
    BOTTOMLEFT(1),
    BOTTOMRIGHT(2),
    CENTER(3),
    GEOGRAPHIC(4),
    TOPLEFT(5),
    TOPRIGHT(6);

    private final int mValue;

    CoreGridLabelPosition(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGridLabelPosition fromValue(int value) {
        for (CoreGridLabelPosition v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGridLabelPosition.values()");
    }
}
