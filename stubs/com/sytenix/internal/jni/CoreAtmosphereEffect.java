package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreAtmosphereEffect (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreAtmosphereEffect {
    NONE(0),
    HORIZONONLY(1),
    REALISTIC(2);

    private final int mValue;

    CoreAtmosphereEffect(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreAtmosphereEffect fromValue(int value) {
        for (CoreAtmosphereEffect v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAtmosphereEffect.values()");
    }
}
