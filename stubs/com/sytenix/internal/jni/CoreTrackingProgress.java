package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core tracking progress (the core library is not available): the values it was given, kept. */
public class CoreTrackingProgress {
    private CoreTrackingDistance mRemainingDistance;
    private CorePolyline mRemainingGeometry;
    private double mRemainingTime;
    private CorePolyline mTraversedGeometry;

    public CoreTrackingProgress(CoreTrackingDistance remainingDistance, CorePolyline remainingGeometry, double remainingTime, CorePolyline traversedGeometry) {
        this.mRemainingDistance = remainingDistance;
        this.mRemainingGeometry = remainingGeometry;
        this.mRemainingTime = remainingTime;
        this.mTraversedGeometry = traversedGeometry;
    }

    public CoreTrackingDistance getRemainingDistance() {
        return mRemainingDistance;
    }

    public CorePolyline getRemainingGeometry() {
        return mRemainingGeometry;
    }

    public double getRemainingTime() {
        return mRemainingTime;
    }

    public CorePolyline getTraversedGeometry() {
        return mTraversedGeometry;
    }
}
