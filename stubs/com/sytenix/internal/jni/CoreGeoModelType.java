package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeoModelType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeoModelType {
    MAP(0),
    SCENE(1);

    private final int mValue;

    CoreGeoModelType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeoModelType fromValue(int value) {
        for (CoreGeoModelType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoModelType.values()");
    }
}
