package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreReroutingStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreReroutingStrategy {
    RESEQUENCESTOPSONLY(0),
    TONEXTSTOP(1),
    TONEXTWAYPOINT(2);

    private final int mValue;

    CoreReroutingStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreReroutingStrategy fromValue(int value) {
        for (CoreReroutingStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreReroutingStrategy.values()");
    }
}
