package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor part (the core library is not available): the values it was given, kept. */
public class CoreGeometryEditorPart extends CoreGeometryEditorElement {
    private final CoreImmutablePart mPart;
    private final long mPartIndex;

    CoreGeometryEditorPart(CoreImmutablePart part, long partIndex, boolean canDelete, boolean canMove, boolean canRotate, boolean canScale, CoreEnvelope extent) {
        super(CoreGeometryEditorElementType.GEOMETRYEDITORPART, canDelete, canMove, canRotate, canScale, extent);
        this.mPart = part;
        this.mPartIndex = partIndex;
    }

    public CoreImmutablePart getPart() {
        return mPart;
    }

    public long getPartIndex() {
        return mPartIndex;
    }
}
