package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreReturnLayerAttachmentOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreReturnLayerAttachmentOption {
    ALLLAYERS(0),
    EDITABLELAYERS(1),
    NONE(2),
    READONLYLAYERS(3);

    private final int mValue;

    CoreReturnLayerAttachmentOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreReturnLayerAttachmentOption fromValue(int value) {
        for (CoreReturnLayerAttachmentOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreReturnLayerAttachmentOption.values()");
    }
}
