package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreRequestType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreRequestType {
    REQUEST(0),
    FILEREQUEST(1),
    TILEREQUEST(2);

    private final int mValue;

    CoreRequestType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreRequestType fromValue(int value) {
        for (CoreRequestType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
    }
}
