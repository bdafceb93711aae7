package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CorePopupElementType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CorePopupElementType {
    UNKNOWN(-1),
    ATTACHMENTSPOPUPELEMENT(0),
    EXPRESSIONPOPUPELEMENT(1),
    FIELDSPOPUPELEMENT(2),
    MEDIAPOPUPELEMENT(3),
    RELATIONSHIPPOPUPELEMENT(4),
    TEXTPOPUPELEMENT(5),
    UNSUPPORTEDPOPUPELEMENT(6),
    UTILITYASSOCIATIONSPOPUPELEMENT(7);

    private final int mValue;

    CorePopupElementType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CorePopupElementType fromValue(int value) {
        for (CorePopupElementType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
    }
}
