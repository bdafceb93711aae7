package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreAttachmentSyncDirection (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreAttachmentSyncDirection {
    BIDIRECTIONAL(0),
    NONE(1),
    UPLOAD(2);

    private final int mValue;

    CoreAttachmentSyncDirection(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreAttachmentSyncDirection fromValue(int value) {
        for (CoreAttachmentSyncDirection v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentSyncDirection.values()");
    }
}
