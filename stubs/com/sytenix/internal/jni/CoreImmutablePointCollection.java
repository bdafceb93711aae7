package com.sytenix.internal.jni;

import java.util.List;

/** Stand-in for the map SDK's native core read-only list of points (the core library is not available). */
public class CoreImmutablePointCollection {
    private final List<CorePoint> mPoints;
    private final CoreSpatialReference mSpatialReference;

    CoreImmutablePointCollection(List<CorePoint> points, CoreSpatialReference spatialReference) {
        this.mPoints = points;
        this.mSpatialReference = spatialReference;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public long getSize() {
        return mPoints.size();
    }

    public boolean getIsEmpty() {
        return mPoints.isEmpty();
    }

    public CorePoint getPoint(int index) {
        return mPoints.get(index);
    }

    public long indexOf(CorePoint point) {
        return mPoints.indexOf(point);
    }
}
