package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFenceGeotriggerFeedAccuracyMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFenceGeotriggerFeedAccuracyMode {
    USEGEOMETRY(0),
    USEGEOMETRYWITHACCURACY(1);

    private final int mValue;

    CoreFenceGeotriggerFeedAccuracyMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFenceGeotriggerFeedAccuracyMode fromValue(int value) {
        for (CoreFenceGeotriggerFeedAccuracyMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceGeotriggerFeedAccuracyMode.values()");
    }
}
