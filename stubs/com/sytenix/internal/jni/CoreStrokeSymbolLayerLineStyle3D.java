package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreStrokeSymbolLayerLineStyle3D (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreStrokeSymbolLayerLineStyle3D {
    STRIP(0),
    TUBE(1);

    private final int mValue;

    CoreStrokeSymbolLayerLineStyle3D(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreStrokeSymbolLayerLineStyle3D fromValue(int value) {
        for (CoreStrokeSymbolLayerLineStyle3D v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
    }
}
