package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUnitType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUnitType {
    ANGULARUNIT(0),
    AREAUNIT(1),
    LINEARUNIT(2);

    private final int mValue;

    CoreUnitType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUnitType fromValue(int value) {
        for (CoreUnitType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
    }
}
