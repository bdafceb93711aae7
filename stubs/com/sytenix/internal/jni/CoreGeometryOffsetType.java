package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryOffsetType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryOffsetType {
    MITERED(0),
    BEVELLED(1),
    ROUNDED(2),
    SQUARED(3);

    private final int mValue;

    CoreGeometryOffsetType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryOffsetType fromValue(int value) {
        for (CoreGeometryOffsetType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryOffsetType.values()");
    }
}
