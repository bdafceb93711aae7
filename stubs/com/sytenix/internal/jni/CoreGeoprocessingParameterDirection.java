package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeoprocessingParameterDirection (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeoprocessingParameterDirection {
    INPUT(0),
    OUTPUT(1);

    private final int mValue;

    CoreGeoprocessingParameterDirection(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeoprocessingParameterDirection fromValue(int value) {
        for (CoreGeoprocessingParameterDirection v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");
    }
}
