package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGridType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGridType {
    LATITUDELONGITUDEGRID(0),
    MGRSGRID(1),
    USNGGRID(2),
    UTMGRID(3);

    private final int mValue;

    CoreGridType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGridType fromValue(int value) {
        for (CoreGridType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGridType.values()");
    }
}
