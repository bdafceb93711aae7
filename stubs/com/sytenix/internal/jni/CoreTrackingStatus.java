package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core tracking status (the core library is not available): the values it was given, kept. */
public class CoreTrackingStatus {
    /**
     * In this stub nothing ever sets these fields: there is no constructor with arguments and no
     * setter. So every getter returns null, 0 or false, unlike a status from the native core,
     * which carries the tracker's current values.
     */
    private int mCurrentManeuverIndex;
    private CoreTrackingProgress mDestinationProgress;
    private CoreDestinationStatus mDestinationStatus;
    private CoreLocation mDisplayLocation;
    private CoreLocation mLocationOnRoute;
    private CoreTrackingProgress mManeuverProgress;
    private int mRemainingDestinationCount;
    private CoreTrackingProgress mRouteProgress;
    private CoreRouteResult mRouteResult;
    private CoreArray mStopIndexesAtNextDestination;
    private boolean mApproachingFinalDestination;
    private boolean mRouteCalculating;
    private boolean mOnRoute;

    public int getCurrentManeuverIndex() {
        return mCurrentManeuverIndex;
    }

    public CoreTrackingProgress getDestinationProgress() {
        return mDestinationProgress;
    }

    public CoreDestinationStatus getDestinationStatus() {
        return mDestinationStatus;
    }

    public CoreLocation getDisplayLocation() {
        return mDisplayLocation;
    }

    public CoreLocation getLocationOnRoute() {
        return mLocationOnRoute;
    }

    public CoreTrackingProgress getManeuverProgress() {
        return mManeuverProgress;
    }

    public int getRemainingDestinationCount() {
        return mRemainingDestinationCount;
    }

    public CoreTrackingProgress getRouteProgress() {
        return mRouteProgress;
    }

    public CoreRouteResult getRouteResult() {
        return mRouteResult;
    }

    public CoreArray getStopIndexesAtNextDestination() {
        return mStopIndexesAtNextDestination;
    }

    public boolean getApproachingFinalDestination() {
        return mApproachingFinalDestination;
    }

    public boolean isRouteCalculating() {
        return mRouteCalculating;
    }

    public boolean isOnRoute() {
        return mOnRoute;
    }
}
