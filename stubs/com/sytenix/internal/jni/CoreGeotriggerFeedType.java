package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeotriggerFeedType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeotriggerFeedType {
    LOCATIONGEOTRIGGERFEED(0);

    private final int mValue;

    CoreGeotriggerFeedType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeotriggerFeedType fromValue(int value) {
        for (CoreGeotriggerFeedType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerFeedType.values()");
    }
}
