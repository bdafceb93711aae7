package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLocationType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLocationType {
    UNKNOWN(-1),
    LOCATION(0),
    NMEALOCATION(1);

    private final int mValue;

    CoreLocationType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLocationType fromValue(int value) {
        for (CoreLocationType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
    }
}
