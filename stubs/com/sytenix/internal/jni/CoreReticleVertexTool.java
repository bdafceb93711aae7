package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core reticle vertex tool (the core library is not available): the values it was given, kept. */
public class CoreReticleVertexTool extends CoreGeometryEditorTool {
    public CoreGeometryEditorToolType getObjectType() {
        return CoreGeometryEditorToolType.RETICLEVERTEXTOOL;
    }
}
