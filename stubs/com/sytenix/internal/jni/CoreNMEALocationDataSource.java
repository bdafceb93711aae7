/*
 * Keeps the two spatial references and the datum transformation it is given, and the no-argument
 * constructor leaves them null; pushData ignores its bytes, and no code here calls the stored
 * callbacks.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core NMEA location data source (the core library is not available): the values it was given, kept. */
public class CoreNMEALocationDataSource extends CoreLocationDataSource {
    private CoreSpatialReference mReceiverSpatialReference;
    private CoreSpatialReference mOutputSpatialReference;
    private CoreDatumTransformation mOutputDatumTransformation;
    private CoreSatellitesChangedCallbackListener mSatellitesChangedCallback;
    private CoreSentenceReceivedCallbackListener mSentenceReceivedCallback;

    protected CoreNMEALocationDataSource() {
    }

    public CoreNMEALocationDataSource(CoreSpatialReference arg0, CoreSpatialReference arg1, CoreDatumTransformation arg2) {
        this.mReceiverSpatialReference = arg0;
        this.mOutputSpatialReference = arg1;
        this.mOutputDatumTransformation = arg2;
    }

    public CoreSpatialReference getReceiverSpatialReference() {
        return mReceiverSpatialReference;
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return mOutputSpatialReference;
    }

    public CoreDatumTransformation getOutputDatumTransformation() {
        return mOutputDatumTransformation;
    }

    public void setSatellitesChangedCallback(CoreSatellitesChangedCallbackListener listener) {
        this.mSatellitesChangedCallback = listener;
    }

    public void setSentenceReceivedCallback(CoreSentenceReceivedCallbackListener listener) {
        this.mSentenceReceivedCallback = listener;
    }

    public void pushData(byte[] arg0) {
    }

    public CoreLocationDataSourceType getObjectType() {
        return CoreLocationDataSourceType.NMEALOCATIONDATASOURCE;
    }
}
