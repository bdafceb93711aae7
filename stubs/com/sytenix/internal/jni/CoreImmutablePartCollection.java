package com.sytenix.internal.jni;

import java.util.List;

/** Stand-in for the map SDK's native core read-only list of parts (the core library is not available). */
public class CoreImmutablePartCollection {
    private final List<CoreImmutablePart> mParts;
    private final CoreSpatialReference mSpatialReference;

    CoreImmutablePartCollection(List<CoreImmutablePart> parts, CoreSpatialReference spatialReference) {
        this.mParts = parts;
        this.mSpatialReference = spatialReference;
    }

    List<CoreImmutablePart> parts() {
        return mParts;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public long getSize() {
        return mParts.size();
    }

    public boolean getIsEmpty() {
        return mParts.isEmpty();
    }

    public CoreImmutablePart getPart(int index) {
        return mParts.get(index);
    }

    public long indexOf(CoreImmutablePart part) {
        return mParts.indexOf(part);
    }
}
