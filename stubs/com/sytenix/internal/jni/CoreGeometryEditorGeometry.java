package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry editor geometry (the core library is not available): the geometry it was given, kept. */
public class CoreGeometryEditorGeometry extends CoreGeometryEditorElement {
    private final CoreGeometry mGeometry;

    CoreGeometryEditorGeometry(CoreGeometry geometry, boolean canDelete, boolean canMove, boolean canRotate, boolean canScale, CoreEnvelope extent) {
        super(CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY, canDelete, canMove, canRotate, canScale, extent);
        this.mGeometry = geometry;
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }
}
