package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location data source (the core library is not available): the values it was given, kept. */
public class CoreLocationDataSource {
    private CoreError mError;
    private CoreLocationDataSourceStatus mStatus = CoreLocationDataSourceStatus.STOPPED;
    private CoreLocationDataSourceType mObjectType;
    private Object mUserDefinedFailure;
    private CoreErrorChangedCallbackListener mErrorChangedCallback;
    private CoreLocationDataSourceStatusChangedCallbackListener mStatusChangedCallback;
    private CoreLocationDataSourceHeadingChangedCallbackListener mHeadingChangedCallback;
    private CoreStartCallbackCallbackListener mLocationDataSourceStartCallback;
    private CoreStopCallbackCallbackListener mLocationDataSourceStopCallback;
    private CoreLocationDataSourceLocationChangedCallbackListener mLocationChangedCallback;

    public CoreLocationDataSource() {
    }

    public CoreError getError() {
        return mError;
    }

    public CoreLocationDataSourceStatus getStatus() {
        return mStatus;
    }

    public CoreLocationDataSourceType getObjectType() {
        return mObjectType;
    }

    public Object getUserDefinedFailure() {
        return mUserDefinedFailure;
    }

    public void handleStart(Object arg0) {
    }

    public void handleStop() {
    }

    public void setErrorChangedCallback(CoreErrorChangedCallbackListener listener) {
        this.mErrorChangedCallback = listener;
    }

    public void setStatusChangedCallback(CoreLocationDataSourceStatusChangedCallbackListener listener) {
        this.mStatusChangedCallback = listener;
    }

    public void setHeadingChangedCallback(CoreLocationDataSourceHeadingChangedCallbackListener listener) {
        this.mHeadingChangedCallback = listener;
    }

    public void setLocationDataSourceStartCallback(CoreStartCallbackCallbackListener listener) {
        this.mLocationDataSourceStartCallback = listener;
    }

    public void setLocationDataSourceStopCallback(CoreStopCallbackCallbackListener listener) {
        this.mLocationDataSourceStopCallback = listener;
    }

    public void setLocationChangedCallback(CoreLocationDataSourceLocationChangedCallbackListener listener) {
        this.mLocationChangedCallback = listener;
    }

    /**
     * Completes at once with null, leaves the status at STOPPED and calls no stored callback,
     * unlike a real data source, which starts delivering locations and status changes.
     */
    public CoreTask startAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask stopAsync() {
        return CoreTask.completed(null);
    }

    public void updateHeading(double arg0) {
    }

    public void updateLocation(CoreLocation arg0) {
    }
}
