package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFeatureRequestMode (the core library is not available): the request mode the SDK sets on a service feature table,
 * each with a code that getValue/fromValue map both ways.
 */
public enum CoreFeatureRequestMode {
    ONINTERACTIONCACHE(0);

    private final int mValue;

    CoreFeatureRequestMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFeatureRequestMode fromValue(int value) {
        for (CoreFeatureRequestMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");
    }
}
