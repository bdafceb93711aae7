package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDeviceOrientation (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDeviceOrientation {
    PORTRAIT(0),
    LANDSCAPELEFT(1),
    REVERSEPORTRAIT(2),
    LANDSCAPERIGHT(3);

    private final int mValue;

    CoreDeviceOrientation(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreDeviceOrientation fromValue(int value) {
        for (CoreDeviceOrientation v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDeviceOrientation.values()");
    }
}
