package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLinearUnitId (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLinearUnitId {
    OTHER(0),
    CENTIMETERS(1033),
    FEET(9002),
    INCHES(109008),
    KILOMETERS(9036),
    METERS(9001),
    MILES(9093),
    MILLIMETERS(1025),
    NAUTICALMILES(9030),
    YARDS(109002);

    private final int mValue;

    CoreLinearUnitId(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLinearUnitId fromValue(int value) {
        for (CoreLinearUnitId v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLinearUnitId.values()");
    }
}
