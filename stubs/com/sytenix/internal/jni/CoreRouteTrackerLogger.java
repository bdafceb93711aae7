/*
 * Keeps the session name, baseline path and spatial reference set on it; the two feature arrays
 * are created once and returned as is, both in-progress flags stay false, and the folder argument
 * is dropped.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core route tracker logger (the core library is not available): the values set on it, kept; logging to its folder needs the engine and does nothing. */
public class CoreRouteTrackerLogger {
    private String mBaselineDatabasePath;
    private final CoreRouteTracker mRouteTracker;
    private final CoreArray mFeatureBuffer = new CoreArray(CoreElementType.FEATURE);
    private final CoreArray mFeatureCache = new CoreArray(CoreElementType.FEATURE);
    private CoreSpatialReference mLocationsSpatialReference;
    private String mSessionName;
    private boolean mFeatureQueryInProgress;
    private boolean mRerouteTaskInProgress;

    public CoreRouteTrackerLogger(CoreRouteTracker routeTracker, String folder) {
        this.mRouteTracker = routeTracker;
    }

    public String getBaselineDatabasePath() {
        return mBaselineDatabasePath;
    }

    public void setBaselineDatabasePath(String value) {
        this.mBaselineDatabasePath = value;
    }

    public CoreArray getFeatureBuffer() {
        return mFeatureBuffer;
    }

    public CoreArray getFeatureCache() {
        return mFeatureCache;
    }

    public CoreSpatialReference getLocationsSpatialReference() {
        return mLocationsSpatialReference;
    }

    public void setLocationsSpatialReference(CoreSpatialReference value) {
        this.mLocationsSpatialReference = value;
    }

    public String getSessionName() {
        return mSessionName;
    }

    public void setSessionName(String value) {
        this.mSessionName = value;
    }

    public boolean isFeatureQueryInProgress() {
        return mFeatureQueryInProgress;
    }

    public boolean isRerouteTaskInProgress() {
        return mRerouteTaskInProgress;
    }

    public void startGeodatabaseLogging() {
    }

    public void stopGeodatabaseLogging() {
    }
}
