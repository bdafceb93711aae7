package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreOfflineUpdateAvailability (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreOfflineUpdateAvailability {
    AVAILABLE(0),
    INDETERMINATE(1),
    NONE(2);

    private final int mValue;

    CoreOfflineUpdateAvailability(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreOfflineUpdateAvailability fromValue(int value) {
        for (CoreOfflineUpdateAvailability v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineUpdateAvailability.values()");
    }
}
