package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreInteractionDeviceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreInteractionDeviceType {
    TOUCH(0);

    private final int mValue;

    CoreInteractionDeviceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreInteractionDeviceType fromValue(int value) {
        for (CoreInteractionDeviceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreInteractionDeviceType.values()");
    }
}
