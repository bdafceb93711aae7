package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core geometry (the core library is not available): the base
 * of the geometry values, each carrying its coordinates and spatial reference.
 */
public abstract class CoreGeometry {
    private final CoreSpatialReference mSpatialReference;

    protected CoreGeometry(CoreSpatialReference spatialReference) {
        this.mSpatialReference = spatialReference;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public abstract CoreGeometryType getObjectType();

    public abstract CoreEnvelope getExtent();

    public abstract boolean getIsEmpty();

    public boolean getHasZ() {
        return false;
    }

    public boolean getHasM() {
        return false;
    }
}
