package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core vertex tool (the core library is not available): the values it was given, kept. */
public class CoreVertexTool extends CoreGeometryEditorTool {
    private CoreInteractionConfiguration mConfiguration;

    public CoreVertexTool() {
    }

    public CoreInteractionConfiguration getConfiguration() {
        return mConfiguration;
    }

    public void setConfiguration(CoreInteractionConfiguration value) {
        this.mConfiguration = value;
    }

    public CoreGeometryEditorToolType getObjectType() {
        return CoreGeometryEditorToolType.VERTEXTOOL;
    }
}
