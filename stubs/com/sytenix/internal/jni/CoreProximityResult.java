package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core proximity result (the core library is not available): the nearest spot found. */
public class CoreProximityResult {
    private static final long NPOS = -1L;

    private final CorePoint mCoordinate;
    private final double mDistance;
    private final long mPartIndex;
    private final long mPointIndex;

    public CoreProximityResult(CorePoint coordinate, double distance, long partIndex, long pointIndex) {
        this.mCoordinate = coordinate;
        this.mDistance = distance;
        this.mPartIndex = partIndex;
        this.mPointIndex = pointIndex;
    }

    /** The index that means "no index". */
    public static long npos() {
        return NPOS;
    }

    public CorePoint getCoordinate() {
        return mCoordinate;
    }

    public double getDistance() {
        return mDistance;
    }

    public long getPartIndex() {
        return mPartIndex;
    }

    public long getPointIndex() {
        return mPointIndex;
    }
}
