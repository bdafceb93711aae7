/*
 * Keeps the tables and callbacks it is handed but works out no position: each push and handle
 * method drops its input, the definition constructor keeps nothing, and the four-argument
 * constructor ignores the GUID, whereas the SDK's core feeds such readings into indoor
 * positioning.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core indoors location data source (the core library is not available): the values it was given, kept. */
public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
    private CoreIndoorsLocationDataSourceConfiguration mConfiguration;
    private CoreArcGISFeatureTable mLevelsTable;
    private CoreArcGISFeatureTable mPathwaysTable;
    private CoreFeatureTable mPositioningTable;
    private CoreError mWarning;
    private CoreWarningChangedCallbackListener mWarningChangedCallback;
    private CoreDisableSensorRequestCallbackListener mRequestDisableSensorCallback;
    private CoreEnableSensorRequestCallbackListener mRequestEnableSensorCallback;
    private CoreMessageReceivedCallbackListener mMessageReceivedCallback;

    protected CoreIndoorsLocationDataSource() {
    }

    public CoreIndoorsLocationDataSource(CoreFeatureTable arg0, CoreArcGISFeatureTable arg1, CoreArcGISFeatureTable arg2, CoreGUID arg3) {
        this.mPositioningTable = arg0;
        this.mLevelsTable = arg1;
        this.mPathwaysTable = arg2;
    }

    public CoreIndoorsLocationDataSource(CoreIndoorPositioningDefinition arg0) {
    }

    public CoreIndoorsLocationDataSourceConfiguration getConfiguration() {
        return mConfiguration;
    }

    public void setConfiguration(CoreIndoorsLocationDataSourceConfiguration value) {
        this.mConfiguration = value;
    }

    public CoreArcGISFeatureTable getLevelsTable() {
        return mLevelsTable;
    }

    public CoreArcGISFeatureTable getPathwaysTable() {
        return mPathwaysTable;
    }

    public CoreFeatureTable getPositioningTable() {
        return mPositioningTable;
    }

    public CoreError getWarning() {
        return mWarning;
    }

    public void setWarningChangedCallback(CoreWarningChangedCallbackListener listener) {
        this.mWarningChangedCallback = listener;
    }

    public void setRequestDisableSensorCallback(CoreDisableSensorRequestCallbackListener listener) {
        this.mRequestDisableSensorCallback = listener;
    }

    public void setRequestEnableSensorCallback(CoreEnableSensorRequestCallbackListener listener) {
        this.mRequestEnableSensorCallback = listener;
    }

    public void setMessageReceivedCallback(CoreMessageReceivedCallbackListener listener) {
        this.mMessageReceivedCallback = listener;
    }

    public void handleDisableSensorRequest(CoreSensorType arg0, Object arg1) {
    }

    public void handleEnableSensorRequestWithSensorSupportStatus(CoreSensorType arg0, CoreSensorSupportStatus arg1, Object arg2) {
    }

    public void pushAccelerometerReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
    }

    public void pushGPSLocation(CoreLocation arg0) {
    }

    public void pushGyroscopeReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
    }

    public void pushMagnetometerReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
    }

    public void reportSensorWarning(Object arg0) {
    }

    public void pushWifiScan(CoreDateTime arg0, CoreArray arg1) {
    }

    public void pushiBeaconReading(CoreDateTime arg0, String arg1, int arg2) {
    }

    public CoreLocationDataSourceType getObjectType() {
        return CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE;
    }
}
