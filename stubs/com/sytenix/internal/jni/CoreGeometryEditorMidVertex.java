package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor mid-vertex (the core library is not available): the values it was given, kept. */
public class CoreGeometryEditorMidVertex extends CoreGeometryEditorElement {
    private final long mPartIndex;
    private final CorePoint mPoint;
    private final long mSegmentIndex;

    CoreGeometryEditorMidVertex(long partIndex, CorePoint point, long segmentIndex, boolean canDelete, boolean canMove, boolean canRotate, boolean canScale, CoreEnvelope extent) {
        super(CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX, canDelete, canMove, canRotate, canScale, extent);
        this.mPartIndex = partIndex;
        this.mPoint = point;
        this.mSegmentIndex = segmentIndex;
    }

    public long getPartIndex() {
        return mPartIndex;
    }

    public CorePoint getPoint() {
        return mPoint;
    }

    public long getSegmentIndex() {
        return mSegmentIndex;
    }
}
