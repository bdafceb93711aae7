package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature set (the core library is not available): the fields and features it holds (none until the core fills them), read through an iterator. */
public class CoreFeatureSet {
    private final CoreArray mFields = new CoreArray(CoreElementType.FIELD);
    private final CoreArray mFeatures = new CoreArray(CoreElementType.FEATURE);
    private CoreGeometryType mGeometryType = CoreGeometryType.UNKNOWN;
    private CoreSpatialReference mSpatialReference;

    public CoreArray getFields() {
        return mFields;
    }

    public CoreGeometryType getGeometryType() {
        return mGeometryType;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public CoreIterator iterator() {
        return new CoreIterator(mFeatures);
    }
}
