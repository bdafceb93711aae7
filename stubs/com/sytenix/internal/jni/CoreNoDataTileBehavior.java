package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreNoDataTileBehavior (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreNoDataTileBehavior {
    BLANK(0),
    SHOW(1),
    UPSAMPLE(2);

    private final int mValue;

    CoreNoDataTileBehavior(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreNoDataTileBehavior fromValue(int value) {
        for (CoreNoDataTileBehavior e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
