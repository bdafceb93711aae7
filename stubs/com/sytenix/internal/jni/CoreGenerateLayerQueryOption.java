package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGenerateLayerQueryOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGenerateLayerQueryOption {
    ALL(0),
    NONE(1),
    USEFILTER(2);

    private final int mValue;

    CoreGenerateLayerQueryOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGenerateLayerQueryOption fromValue(int value) {
        for (CoreGenerateLayerQueryOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()");
    }
}
