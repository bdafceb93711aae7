package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeodeticCurveType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeodeticCurveType {
    GEODESIC(0),
    LOXODROME(1),
    GREATELLIPTIC(2),
    NORMALSECTION(3),
    SHAPEPRESERVING(4);

    private final int mValue;

    CoreGeodeticCurveType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeodeticCurveType fromValue(int value) {
        for (CoreGeodeticCurveType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodeticCurveType.values()");
    }
}
