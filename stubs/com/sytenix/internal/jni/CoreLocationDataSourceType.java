package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLocationDataSourceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLocationDataSourceType {
    UNKNOWN(-1),
    INDOORSLOCATIONDATASOURCE(0),
    LOCATIONDATASOURCE(1),
    NMEALOCATIONDATASOURCE(2),
    ROUTETRACKERLOCATIONDATASOURCE(3),
    SIMULATEDLOCATIONDATASOURCE(4);

    private final int mValue;

    CoreLocationDataSourceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLocationDataSourceType fromValue(int value) {
        for (CoreLocationDataSourceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
    }
}
