package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePreplannedUpdateMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePreplannedUpdateMode {
    DOWNLOADSCHEDULEDUPDATES(0),
    DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(1),
    NOUPDATES(2),
    SYNCWITHFEATURESERVICES(3);

    private final int mValue;

    CorePreplannedUpdateMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePreplannedUpdateMode fromValue(int value) {
        for (CorePreplannedUpdateMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");
    }
}
