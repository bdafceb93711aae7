package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelGeometryStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelGeometryStrategy {
    AUTOMATIC(0),
    USECLIPPEDGEOMETRY(1),
    USEGEOMETRY(2);

    private final int mValue;

    CoreLabelGeometryStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelGeometryStrategy fromValue(int value) {
        for (CoreLabelGeometryStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelGeometryStrategy.values()");
    }
}
