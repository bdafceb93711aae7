package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreRasterRendererType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreRasterRendererType {
    BLENDRENDERER(0),
    COLORMAPRENDERER(1),
    HILLSHADERENDERER(2),
    RASTERRENDERER(3),
    RGBRENDERER(4),
    STRETCHRENDERER(5);

    private final int mValue;

    CoreRasterRendererType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreRasterRendererType fromValue(int value) {
        for (CoreRasterRendererType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterRendererType.values()");
    }
}
