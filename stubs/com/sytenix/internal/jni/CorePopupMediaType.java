package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePopupMediaType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePopupMediaType {
    UNKNOWN(-1),
    BARCHART(0),
    COLUMNCHART(1),
    IMAGE(2),
    LINECHART(3),
    PIECHART(4);

    private final int mValue;

    CorePopupMediaType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePopupMediaType fromValue(int value) {
        for (CorePopupMediaType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePopupMediaType.values()");
    }
}
