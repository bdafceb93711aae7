package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreLabelRemoveDuplicatesStrategy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreLabelRemoveDuplicatesStrategy {
    ALL(0),
    AUTOMATIC(1),
    FEATURETYPE(2),
    LABELCLASS(3),
    NONE(4);

    private final int mValue;

    CoreLabelRemoveDuplicatesStrategy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreLabelRemoveDuplicatesStrategy fromValue(int value) {
        for (CoreLabelRemoveDuplicatesStrategy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
    }
}
