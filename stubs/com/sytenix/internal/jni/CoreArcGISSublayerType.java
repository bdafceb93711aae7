package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreArcGISSublayerType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreArcGISSublayerType {
    UNKNOWN(-1),
    ARCGISMAPIMAGESUBLAYER(0),
    ARCGISTILEDSUBLAYER(1),
    SUBTYPESUBLAYER(2);

    private final int mValue;

    CoreArcGISSublayerType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreArcGISSublayerType fromValue(int value) {
        for (CoreArcGISSublayerType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISSublayerType.values()");
    }
}
