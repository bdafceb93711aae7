package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core read-only part (the core library is not available): the
 * segments of one ring or path and the points they run through.
 */
public class CoreImmutablePart {
    private final List<CoreSegment> mSegments;
    private final List<CorePoint> mPoints;
    private final CoreSpatialReference mSpatialReference;

    CoreImmutablePart(CoreMutablePart part, CoreSpatialReference spatialReference) {
        this.mSegments = new ArrayList<>(part.mSegments);
        this.mPoints = part.points();
        this.mSpatialReference = spatialReference;
    }

    List<CorePoint> points() {
        return mPoints;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public boolean getIsEmpty() {
        return mPoints.isEmpty();
    }

    public long getSegmentCount() {
        return mSegments.size();
    }

    public CoreSegment getSegment(int index) {
        return mSegments.get(index);
    }

    public long getPointCount() {
        return mPoints.size();
    }

    public CorePoint getPoint(int index) {
        return mPoints.get(index);
    }

    public CorePoint getStartPoint() {
        return mPoints.isEmpty() ? null : mPoints.get(0);
    }

    public CorePoint getEndPoint() {
        return mPoints.isEmpty() ? null : mPoints.get(mPoints.size() - 1);
    }

    public boolean getHasCurves() {
        for (CoreSegment segment : mSegments) {
            if (segment.isCurve()) {
                return true;
            }
        }
        return false;
    }

    public long getStartPointIndexFromSegmentIndex(int segmentIndex) {
        checkIndex(segmentIndex, mSegments.size());
        return segmentIndex;
    }

    public long getEndPointIndexFromSegmentIndex(int segmentIndex) {
        checkIndex(segmentIndex, mSegments.size());
        return segmentIndex + 1;
    }

    public long getSegmentIndexFromStartPointIndex(int pointIndex) {
        checkIndex(pointIndex, mSegments.size());
        return pointIndex;
    }

    public long getSegmentIndexFromEndPointIndex(int pointIndex) {
        checkIndex(pointIndex - 1, mSegments.size());
        return pointIndex - 1;
    }

    private static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of range 0.." + (size - 1));
        }
    }
}
