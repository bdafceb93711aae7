package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreDatumTransformationType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreDatumTransformationType {
    GEOGRAPHICTRANSFORMATION(0),
    HORIZONTALVERTICALTRANSFORMATION(1);

    private final int mValue;

    CoreDatumTransformationType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreDatumTransformationType fromValue(int value) {
        for (CoreDatumTransformationType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreDatumTransformationType.values()");
    }
}
