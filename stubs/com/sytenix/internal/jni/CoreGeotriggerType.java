package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeotriggerType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeotriggerType {
    FENCEGEOTRIGGER(0);

    private final int mValue;

    CoreGeotriggerType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeotriggerType fromValue(int value) {
        for (CoreGeotriggerType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerType.values()");
    }
}
