package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreBeaconScannerStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreBeaconScannerStatus {
    FAILEDTOSTART(0),
    STARTED(1),
    STARTING(2),
    STOPPED(3),
    STOPPING(4);

    private final int mValue;

    CoreBeaconScannerStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreBeaconScannerStatus fromValue(int value) {
        for (CoreBeaconScannerStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreBeaconScannerStatus.values()");
    }
}
