package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryBuilderType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryBuilderType {
    POINTBUILDER(0),
    MULTIPOINTBUILDER(1),
    POLYLINEBUILDER(2),
    POLYGONBUILDER(3),
    ENVELOPEBUILDER(4);

    private final int mValue;

    CoreGeometryBuilderType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryBuilderType fromValue(int value) {
        for (CoreGeometryBuilderType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryBuilderType.values()");
    }
}
