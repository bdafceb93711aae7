package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreMapSourceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreMapSourceType {
    MOBILEMAPPACKAGE(0),
    WEBMAP(1);

    private final int mValue;

    CoreMapSourceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreMapSourceType fromValue(int value) {
        for (CoreMapSourceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreMapSourceType.values()");
    }
}
