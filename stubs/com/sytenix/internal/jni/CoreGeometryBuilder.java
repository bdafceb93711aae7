package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geometry builder (the core library is not available). */
public abstract class CoreGeometryBuilder {
    private final CoreSpatialReference mSpatialReference;

    protected CoreGeometryBuilder(CoreSpatialReference spatialReference) {
        this.mSpatialReference = spatialReference;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public boolean getIsEmpty() {
        return toGeometry().getIsEmpty();
    }

    public abstract CoreGeometryBuilderType getObjectType();

    public abstract CoreGeometry toGeometry();
}
