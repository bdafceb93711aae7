package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core geometry editor element (the core library is not
 * available): the base of the parts, vertices and geometries an editor hands out, with what may
 * be done to it and its extent, as given.
 */
public class CoreGeometryEditorElement {
    private final CoreGeometryEditorElementType mObjectType;
    private final boolean mCanDelete;
    private final boolean mCanMove;
    private final boolean mCanRotate;
    private final boolean mCanScale;
    private final CoreEnvelope mExtent;

    CoreGeometryEditorElement(CoreGeometryEditorElementType objectType, boolean canDelete, boolean canMove, boolean canRotate, boolean canScale, CoreEnvelope extent) {
        this.mObjectType = objectType;
        this.mCanDelete = canDelete;
        this.mCanMove = canMove;
        this.mCanRotate = canRotate;
        this.mCanScale = canScale;
        this.mExtent = extent;
    }

    public CoreGeometryEditorElementType getObjectType() {
        return mObjectType;
    }

    public boolean getCanDelete() {
        return mCanDelete;
    }

    public boolean getCanMove() {
        return mCanMove;
    }

    public boolean getCanRotate() {
        return mCanRotate;
    }

    public boolean getCanScale() {
        return mCanScale;
    }

    public CoreEnvelope getExtent() {
        return mExtent;
    }
}
