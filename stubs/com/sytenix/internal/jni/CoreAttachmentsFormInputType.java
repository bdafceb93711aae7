package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreAttachmentsFormInputType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreAttachmentsFormInputType {
    DEFAULTATTACHMENTSFORMINPUT(0);

    private final int mValue;

    CoreAttachmentsFormInputType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreAttachmentsFormInputType fromValue(int value) {
        for (CoreAttachmentsFormInputType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentsFormInputType.values()");
    }
}
