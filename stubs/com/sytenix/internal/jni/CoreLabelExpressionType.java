package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelExpressionType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelExpressionType {
    ARCADELABELEXPRESSION(0),
    SIMPLELABELEXPRESSION(1),
    WEBMAPLABELEXPRESSION(2);

    private final int mValue;

    CoreLabelExpressionType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelExpressionType fromValue(int value) {
        for (CoreLabelExpressionType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
    }
}
