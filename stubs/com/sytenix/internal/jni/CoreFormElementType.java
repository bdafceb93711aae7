package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFormElementType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFormElementType {
    ATTACHMENTSFORMELEMENT(0),
    FIELDFORMELEMENT(1),
    GROUPFORMELEMENT(2),
    TEXTFORMELEMENT(3),
    UNSUPPORTEDFORMELEMENT(4),
    UTILITYASSOCIATIONSFORMELEMENT(5);

    private final int mValue;

    CoreFormElementType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFormElementType fromValue(int value) {
        for (CoreFormElementType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFormElementType.values()");
    }
}
