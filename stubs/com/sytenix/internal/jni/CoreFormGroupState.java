package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFormGroupState (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFormGroupState {
    COLLAPSED(0),
    EXPANDED(1);

    private final int mValue;

    CoreFormGroupState(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFormGroupState fromValue(int value) {
        for (CoreFormGroupState v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFormGroupState.values()");
    }
}
