package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreViewpointType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreViewpointType {
    BOUNDINGGEOMETRY(0),
    CENTERANDSCALE(1);

    private final int mValue;

    CoreViewpointType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreViewpointType fromValue(int value) {
        for (CoreViewpointType e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
