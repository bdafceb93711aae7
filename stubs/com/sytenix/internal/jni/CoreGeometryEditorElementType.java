package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreGeometryEditorElementType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreGeometryEditorElementType {
    GEOMETRYEDITORGEOMETRY(0),
    GEOMETRYEDITORMIDVERTEX(1),
    GEOMETRYEDITORPART(2),
    GEOMETRYEDITORVERTEX(3);

    private final int mValue;

    CoreGeometryEditorElementType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreGeometryEditorElementType fromValue(int value) {
        for (CoreGeometryEditorElementType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorElementType.values()");
    }
}
