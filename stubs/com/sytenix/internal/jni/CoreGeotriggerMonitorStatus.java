package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeotriggerMonitorStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeotriggerMonitorStatus {
    FAILEDTOSTART(0),
    STARTED(1),
    STARTING(2),
    STOPPED(3);

    private final int mValue;

    CoreGeotriggerMonitorStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeotriggerMonitorStatus fromValue(int value) {
        for (CoreGeotriggerMonitorStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerMonitorStatus.values()");
    }
}
