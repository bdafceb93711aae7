package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSyncDirection (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSyncDirection {
    BIDIRECTIONAL(0),
    DOWNLOAD(1),
    NONE(2),
    UPLOAD(3);

    private final int mValue;

    CoreSyncDirection(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSyncDirection fromValue(int value) {
        for (CoreSyncDirection v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncDirection.values()");
    }
}
