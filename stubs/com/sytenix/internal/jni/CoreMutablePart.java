package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core changeable part (the core library is not available): the
 * segments of one ring or path, in order. A point added to an empty part is held as its start
 * until the next point closes the first segment.
 */
public class CoreMutablePart {
    final List<CoreSegment> mSegments = new ArrayList<>();
    CorePoint mPendingStart;
    private final CoreSpatialReference mSpatialReference;

    public CoreMutablePart(CoreSpatialReference spatialReference) {
        this.mSpatialReference = spatialReference;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public long getSize() {
        return mSegments.size();
    }

    public CoreSegment getSegment(long index) {
        return mSegments.get((int) index);
    }

    public void setSegment(long index, CoreSegment segment) {
        mSegments.set((int) index, segment);
    }

    public void insertSegment(long index, CoreSegment segment) {
        mSegments.add((int) index, segment);
        mPendingStart = null;
    }

    public void removeSegment(long index) {
        mSegments.remove((int) index);
    }

    /** Appends the point: the end of a new straight segment from the current last point. */
    long addPoint(CorePoint point) {
        if (mSegments.isEmpty() && mPendingStart == null) {
            mPendingStart = point;
            return 0;
        }
        CorePoint last = mSegments.isEmpty() ? mPendingStart : mSegments.get(mSegments.size() - 1).getEndPoint();
        mSegments.add(new CoreLineSegment(last, point, mSpatialReference));
        mPendingStart = null;
        return mSegments.size();
    }

    List<CorePoint> points() {
        List<CorePoint> points = new ArrayList<>();
        if (mSegments.isEmpty()) {
            if (mPendingStart != null) {
                points.add(mPendingStart);
            }
            return points;
        }
        for (CoreSegment segment : mSegments) {
            points.add(segment.getStartPoint());
        }
        points.add(mSegments.get(mSegments.size() - 1).getEndPoint());
        return points;
    }
}
