package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUnitSystem (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUnitSystem {
    IMPERIAL(0),
    METRIC(1);

    private final int mValue;

    CoreUnitSystem(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUnitSystem fromValue(int value) {
        for (CoreUnitSystem v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitSystem.values()");
    }
}
