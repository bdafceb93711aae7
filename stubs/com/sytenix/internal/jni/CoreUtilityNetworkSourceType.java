package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityNetworkSourceType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityNetworkSourceType {
    EDGE(0),
    JUNCTION(1);

    private final int mValue;

    CoreUtilityNetworkSourceType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityNetworkSourceType fromValue(int value) {
        for (CoreUtilityNetworkSourceType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceType.values()");
    }
}
