package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreBingMapsLayerStyle (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreBingMapsLayerStyle {
    UNKNOWN(-1),
    AERIAL(0),
    HYBRID(1),
    ROAD(2);

    private final int mValue;

    CoreBingMapsLayerStyle(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreBingMapsLayerStyle fromValue(int value) {
        for (CoreBingMapsLayerStyle v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreBingMapsLayerStyle.values()");
    }
}
