/*
 * Changeable list of points whose long indexes are cast to int before the ArrayList call, which
 * throws on out-of-range indexes.
 */
package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's native core changeable list of points (the core library is not available). */
public class CoreMutablePointCollection {
    final List<CorePoint> mPoints = new ArrayList<>();
    private final CoreSpatialReference mSpatialReference;

    public CoreMutablePointCollection(CoreSpatialReference spatialReference) {
        this.mSpatialReference = spatialReference;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public long getSize() {
        return mPoints.size();
    }

    public CorePoint getPoint(long index) {
        return mPoints.get((int) index);
    }

    public void setPoint(long index, CorePoint point) {
        mPoints.set((int) index, point);
    }

    public void insertPoint(long index, CorePoint point) {
        mPoints.add((int) index, point);
    }

    public void removePoint(long index) {
        mPoints.remove((int) index);
    }
}
