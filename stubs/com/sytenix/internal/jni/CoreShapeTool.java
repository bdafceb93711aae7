package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core shape tool (the core library is not available): the values it was given, kept. */
public class CoreShapeTool extends CoreGeometryEditorTool {
    public CoreGeometryEditorToolType getObjectType() {
        return CoreGeometryEditorToolType.SHAPETOOL;
    }
}
