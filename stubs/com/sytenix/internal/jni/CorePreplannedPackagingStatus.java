package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePreplannedPackagingStatus (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePreplannedPackagingStatus {
    UNKNOWN(-1),
    COMPLETE(0),
    FAILED(1),
    PROCESSING(2);

    private final int mValue;

    CorePreplannedPackagingStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePreplannedPackagingStatus fromValue(int value) {
        for (CorePreplannedPackagingStatus v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedPackagingStatus.values()");
    }
}
