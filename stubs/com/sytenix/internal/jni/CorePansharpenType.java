package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePansharpenType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePansharpenType {
    BROVEY(0),
    ESRI(1),
    GRAMSCHMIDT(2),
    IHS(3),
    MEAN(4),
    NONE(5);

    private final int mValue;

    CorePansharpenType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePansharpenType fromValue(int value) {
        for (CorePansharpenType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
    }
}
