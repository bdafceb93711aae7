package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryEditorToolType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryEditorToolType {
    FREEHANDTOOL(0),
    RETICLEVERTEXTOOL(1),
    SHAPETOOL(2),
    VERTEXTOOL(3);

    private final int mValue;

    CoreGeometryEditorToolType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryEditorToolType fromValue(int value) {
        for (CoreGeometryEditorToolType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorToolType.values()");
    }
}
