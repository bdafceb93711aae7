package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeoViewType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeoViewType {
    UNKNOWN(-1),
    MAPVIEW(0),
    SCENEVIEW(1);

    private final int mValue;

    CoreGeoViewType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeoViewType fromValue(int value) {
        for (CoreGeoViewType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoViewType.values()");
    }
}
