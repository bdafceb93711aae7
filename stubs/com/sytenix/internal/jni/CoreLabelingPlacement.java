package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelingPlacement (the core library is not available): the label placement the SDK sets on a label definition,
 * each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelingPlacement {
    POINTCENTERCENTER(0);

    private final int mValue;

    CoreLabelingPlacement(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelingPlacement fromValue(int value) {
        for (CoreLabelingPlacement v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
    }
}
