package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core segment (the core library is not available): the piece of
 * a part between a start and an end point.
 */
public abstract class CoreSegment {
    private final CorePoint mStartPoint;
    private final CorePoint mEndPoint;
    private final CoreSpatialReference mSpatialReference;

    protected CoreSegment(CorePoint startPoint, CorePoint endPoint, CoreSpatialReference spatialReference) {
        this.mStartPoint = startPoint;
        this.mEndPoint = endPoint;
        this.mSpatialReference = spatialReference;
    }

    public CorePoint getStartPoint() {
        return mStartPoint;
    }

    public CorePoint getEndPoint() {
        return mEndPoint;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public boolean isCurve() {
        return false;
    }
}
