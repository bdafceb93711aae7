package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor vertex (the core library is not available): the values it was given, kept. */
public class CoreGeometryEditorVertex extends CoreGeometryEditorElement {
    private final long mPartIndex;
    private final CorePoint mPoint;
    private final long mVertexIndex;

    CoreGeometryEditorVertex(long partIndex, CorePoint point, long vertexIndex, boolean canDelete, boolean canMove, boolean canRotate, boolean canScale, CoreEnvelope extent) {
        super(CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX, canDelete, canMove, canRotate, canScale, extent);
        this.mPartIndex = partIndex;
        this.mPoint = point;
        this.mVertexIndex = vertexIndex;
    }

    public long getPartIndex() {
        return mPartIndex;
    }

    public CorePoint getPoint() {
        return mPoint;
    }

    public long getVertexIndex() {
        return mVertexIndex;
    }
}
