package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePresetColorRampType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePresetColorRampType {
    DEMLIGHT(0),
    DEMSCREEN(1),
    ELEVATION(2),
    NONE(3);

    private final int mValue;

    CorePresetColorRampType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePresetColorRampType fromValue(int value) {
        for (CorePresetColorRampType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePresetColorRampType.values()");
    }
}
