package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGraphicsHardwareResources (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGraphicsHardwareResources {
    RECYCLE(0),
    SAVE(1);

    private final int mValue;

    CoreGraphicsHardwareResources(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGraphicsHardwareResources fromValue(int value) {
        for (CoreGraphicsHardwareResources v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsHardwareResources.values()");
    }
}
