package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFenceParametersType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFenceParametersType {
    FEATUREFENCEPARAMETERS(0),
    GRAPHICFENCEPARAMETERS(1),
    GRAPHICSOVERLAYFENCEPARAMETERS(2);

    private final int mValue;

    CoreFenceParametersType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFenceParametersType fromValue(int value) {
        for (CoreFenceParametersType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceParametersType.values()");
    }
}
