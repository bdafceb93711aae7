package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePopupAttachmentType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePopupAttachmentType {
    DOCUMENT(0),
    IMAGE(1),
    OTHER(2),
    VIDEO(3);

    private final int mValue;

    CorePopupAttachmentType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CorePopupAttachmentType fromValue(int value) {
        for (CorePopupAttachmentType e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
