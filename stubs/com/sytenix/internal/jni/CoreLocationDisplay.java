package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location display (the core library is not available): the values it was given, kept. */
public class CoreLocationDisplay {
    private CoreLocation mLocation;
    private CoreSymbol mAccuracySymbol;
    private CoreSymbol mAcquiringSymbol;
    private CoreSymbol mCourseSymbol;
    private CoreLocationDataSource mDataSource;
    private CoreSymbol mDefaultSymbol;
    private double mHeading;
    private CoreSymbol mHeadingSymbol;
    private double mInitialZoomScale;
    private CorePoint mMapLocation;
    private float mNavigationPointHeightFactor;
    private float mOpacity;
    private CoreSymbol mPingAnimationSymbol;
    private boolean mShowAccuracy;
    private boolean mShowLocation;
    private boolean mShowPingAnimationSymbol;
    private boolean mUseCourseSymbolOnMovement;
    private float mWanderExtentFactor;
    private CoreAutoPanModeChangedCallbackListener mAutoPanModeChangedCallback;
    private CoreLocationDisplayLocationChangedCallbackListener mLocationChangedCallback;
    private CoreLocationDisplayStatusChangedCallbackListener mStatusChangedCallback;
    private CoreLocationDisplayAutoPanMode mAutoPanMode = CoreLocationDisplayAutoPanMode.OFF;

    public CoreLocationDisplay() {
    }

    /**
     * Nothing in this stub ever assigns the location, map location or heading, so they stay null,
     * null and 0.0, while a real display follows its data source.
     */
    public CoreLocation getLocation() {
        return mLocation;
    }

    public CoreSymbol getAccuracySymbol() {
        return mAccuracySymbol;
    }

    public void setAccuracySymbol(CoreSymbol value) {
        this.mAccuracySymbol = value;
    }

    public CoreSymbol getAcquiringSymbol() {
        return mAcquiringSymbol;
    }

    public void setAcquiringSymbol(CoreSymbol value) {
        this.mAcquiringSymbol = value;
    }

    public CoreSymbol getCourseSymbol() {
        return mCourseSymbol;
    }

    public void setCourseSymbol(CoreSymbol value) {
        this.mCourseSymbol = value;
    }

    public CoreLocationDataSource getDataSource() {
        return mDataSource;
    }

    public void setDataSource(CoreLocationDataSource value) {
        this.mDataSource = value;
    }

    public CoreSymbol getDefaultSymbol() {
        return mDefaultSymbol;
    }

    public void setDefaultSymbol(CoreSymbol value) {
        this.mDefaultSymbol = value;
    }

    public double getHeading() {
        return mHeading;
    }

    public CoreSymbol getHeadingSymbol() {
        return mHeadingSymbol;
    }

    public void setHeadingSymbol(CoreSymbol value) {
        this.mHeadingSymbol = value;
    }

    public double getInitialZoomScale() {
        return mInitialZoomScale;
    }

    public void setInitialZoomScale(double value) {
        this.mInitialZoomScale = value;
    }

    public CorePoint getMapLocation() {
        return mMapLocation;
    }

    public float getNavigationPointHeightFactor() {
        return mNavigationPointHeightFactor;
    }

    public void setNavigationPointHeightFactor(float value) {
        this.mNavigationPointHeightFactor = value;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public void setOpacity(float value) {
        this.mOpacity = value;
    }

    public CoreSymbol getPingAnimationSymbol() {
        return mPingAnimationSymbol;
    }

    public void setPingAnimationSymbol(CoreSymbol value) {
        this.mPingAnimationSymbol = value;
    }

    public boolean getShowAccuracy() {
        return mShowAccuracy;
    }

    public void setShowAccuracy(boolean value) {
        this.mShowAccuracy = value;
    }

    public boolean getShowLocation() {
        return mShowLocation;
    }

    public void setShowLocation(boolean value) {
        this.mShowLocation = value;
    }

    public boolean getShowPingAnimationSymbol() {
        return mShowPingAnimationSymbol;
    }

    public void setShowPingAnimationSymbol(boolean value) {
        this.mShowPingAnimationSymbol = value;
    }

    public boolean getUseCourseSymbolOnMovement() {
        return mUseCourseSymbolOnMovement;
    }

    public void setUseCourseSymbolOnMovement(boolean value) {
        this.mUseCourseSymbolOnMovement = value;
    }

    public float getWanderExtentFactor() {
        return mWanderExtentFactor;
    }

    public void setWanderExtentFactor(float value) {
        this.mWanderExtentFactor = value;
    }

    public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener listener) {
        this.mAutoPanModeChangedCallback = listener;
    }

    public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener listener) {
        this.mLocationChangedCallback = listener;
    }

    public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener listener) {
        this.mStatusChangedCallback = listener;
    }

    public CoreLocationDisplayAutoPanMode getAutoPanMode() {
        return mAutoPanMode;
    }

    public void setAutoPanMode(CoreLocationDisplayAutoPanMode autoPanMode) {
        this.mAutoPanMode = autoPanMode;
        if (mAutoPanModeChangedCallback != null) {
            mAutoPanModeChangedCallback.autoPanModeChanged(autoPanMode);
        }
    }
}
