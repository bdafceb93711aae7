package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreKMLViewpointType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreKMLViewpointType {
    UNKNOWN(-1),
    CAMERA(0),
    LOOKAT(1);

    private final int mValue;

    CoreKMLViewpointType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreKMLViewpointType fromValue(int value) {
        for (CoreKMLViewpointType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewpointType.values()");
    }
}
