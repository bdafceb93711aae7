package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePreplannedScheduledUpdatesOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePreplannedScheduledUpdatesOption {
    DOWNLOADALLUPDATES(0),
    NOUPDATES(1);

    private final int mValue;

    CorePreplannedScheduledUpdatesOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePreplannedScheduledUpdatesOption fromValue(int value) {
        for (CorePreplannedScheduledUpdatesOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");
    }
}
