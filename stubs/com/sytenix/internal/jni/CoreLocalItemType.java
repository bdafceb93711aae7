package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLocalItemType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLocalItemType {
    UNKNOWN(-1),
    MOBILEMAP(0),
    MOBILEMAPPACKAGE(1),
    MOBILESCENE(2),
    MOBILESCENEPACKAGE(3);

    private final int mValue;

    CoreLocalItemType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLocalItemType fromValue(int value) {
        for (CoreLocalItemType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLocalItemType.values()");
    }
}
