package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFormAttachmentType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFormAttachmentType {
    AUDIO(0),
    DOCUMENT(1),
    IMAGE(2),
    OTHER(3),
    VIDEO(4);

    private final int mValue;

    CoreFormAttachmentType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFormAttachmentType fromValue(int value) {
        for (CoreFormAttachmentType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFormAttachmentType.values()");
    }
}
