package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelMultipartStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelMultipartStrategy {
    AUTOMATIC(0),
    LABELLARGEST(1),
    LABELPERFEATURE(2),
    LABELPERPART(3),
    LABELPERSEGMENT(4);

    private final int mValue;

    CoreLabelMultipartStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelMultipartStrategy fromValue(int value) {
        for (CoreLabelMultipartStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
    }
}
