package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityNetworkSyncMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityNetworkSyncMode {
    NONE(0),
    SYNCSYSTEMANDTOPOLOGYTABLES(1),
    SYNCSYSTEMTABLES(2);

    private final int mValue;

    CoreUtilityNetworkSyncMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityNetworkSyncMode fromValue(int value) {
        for (CoreUtilityNetworkSyncMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSyncMode.values()");
    }
}
