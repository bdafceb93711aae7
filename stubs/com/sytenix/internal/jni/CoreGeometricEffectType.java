package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometricEffectType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometricEffectType {
    UNKNOWN(-1),
    DASHGEOMETRICEFFECT(0);

    private final int mValue;

    CoreGeometricEffectType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometricEffectType fromValue(int value) {
        for (CoreGeometricEffectType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType.values()");
    }
}
