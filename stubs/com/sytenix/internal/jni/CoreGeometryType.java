package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryType {
    UNKNOWN(-1),
    POINT(0),
    ENVELOPE(1),
    POLYLINE(2),
    POLYGON(3),
    MULTIPOINT(4);

    private final int mValue;

    CoreGeometryType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryType fromValue(int value) {
        for (CoreGeometryType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryType.values()");
    }
}
