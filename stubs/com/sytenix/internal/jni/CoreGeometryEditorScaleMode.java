package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryEditorScaleMode (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryEditorScaleMode {
    STRETCH(0),
    UNIFORM(1);

    private final int mValue;

    CoreGeometryEditorScaleMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryEditorScaleMode fromValue(int value) {
        for (CoreGeometryEditorScaleMode v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorScaleMode.values()");
    }
}
