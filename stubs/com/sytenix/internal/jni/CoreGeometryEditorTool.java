package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor tool (the core library is not available): the values it was given, kept. */
public class CoreGeometryEditorTool {
    private CoreGeometryEditorToolType mObjectType;
    private CoreGeometryEditorStyle mStyle;

    public CoreGeometryEditorToolType getObjectType() {
        return mObjectType;
    }

    public CoreGeometryEditorStyle getStyle() {
        return mStyle;
    }

    public void setStyle(CoreGeometryEditorStyle value) {
        this.mStyle = value;
    }
}
