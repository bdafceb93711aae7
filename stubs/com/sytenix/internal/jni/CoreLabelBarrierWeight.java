package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelBarrierWeight (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelBarrierWeight {
    HIGH(0),
    LOW(1),
    MEDIUM(2),
    NONE(3);

    private final int mValue;

    CoreLabelBarrierWeight(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelBarrierWeight fromValue(int value) {
        for (CoreLabelBarrierWeight v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelBarrierWeight.values()");
    }
}
