package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFeatureChangeType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFeatureChangeType {
    ATTRIBUTES(0),
    ATTRIBUTESANDGEOMETRY(1),
    GEOMETRY(2);

    private final int mValue;

    CoreFeatureChangeType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFeatureChangeType fromValue(int value) {
        for (CoreFeatureChangeType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureChangeType.values()");
    }
}
