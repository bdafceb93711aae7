package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreRotationType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreRotationType {
    ARITHMETIC(0),
    GEOGRAPHIC(1);

    private final int mValue;

    CoreRotationType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreRotationType fromValue(int value) {
        for (CoreRotationType e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
