package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreErrorDomainType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreErrorDomainType {
    UNKNOWN(-1),
    ARCGISRUNTIME(0),
    ARCGISSERVER(1);

    private final int mValue;

    CoreErrorDomainType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreErrorDomainType fromValue(int value) {
        for (CoreErrorDomainType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreErrorDomainType.values()");
    }
}
