package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreRendererType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreRendererType {
    CLASSBREAKSRENDERER(0),
    DICTIONARYRENDERER(1),
    HEATMAPRENDERER(2),
    SIMPLERENDERER(3),
    UNIQUEVALUERENDERER(4),
    UNSUPPORTEDRENDERER(5);

    private final int mValue;

    CoreRendererType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreRendererType fromValue(int value) {
        for (CoreRendererType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
    }
}
