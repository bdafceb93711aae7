package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSnapState (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSnapState {
    SNAPPEDTOFEATURE(0),
    SNAPPEDTOGEOMETRYGUIDE(1),
    UNSNAPPED(2);

    private final int mValue;

    CoreSnapState(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSnapState fromValue(int value) {
        for (CoreSnapState v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapState.values()");
    }
}
