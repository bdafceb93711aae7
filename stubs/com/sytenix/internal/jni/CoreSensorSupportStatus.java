package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSensorSupportStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSensorSupportStatus {
    SUPPORTED(0),
    UNSUPPORTED(1);

    private final int mValue;

    CoreSensorSupportStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSensorSupportStatus fromValue(int value) {
        for (CoreSensorSupportStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorSupportStatus.values()");
    }
}
