package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeoprocessingLinearUnits (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeoprocessingLinearUnits {
    UNKNOWN(-1),
    CENTIMETER(0),
    DECIMETER(1),
    KILOMETER(2),
    METER(3),
    MILLIMETER(4),
    POINT(5),
    USNAUTICALMILE(6),
    USSURVEYFOOT(7),
    USSURVEYINCH(8),
    USSURVEYMILE(9),
    USSURVEYYARD(10);

    private final int mValue;

    CoreGeoprocessingLinearUnits(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeoprocessingLinearUnits fromValue(int value) {
        for (CoreGeoprocessingLinearUnits v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingLinearUnits.values()");
    }
}
