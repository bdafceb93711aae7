package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simulated location data source (the core library is not available): the values it was given, kept. */
public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {
    private int mCurrentLocationIndex;
    private double mIterationRate;
    private CoreVector mLocations = new CoreVector(CoreElementType.VARIANT);

    public CoreSimulatedLocationDataSource() {
    }

    public int getCurrentLocationIndex() {
        return mCurrentLocationIndex;
    }

    public void setCurrentLocationIndex(int value) {
        this.mCurrentLocationIndex = value;
    }

    public double getIterationRate() {
        return mIterationRate;
    }

    public void setIterationRate(double value) {
        this.mIterationRate = value;
    }

    public CoreVector getLocations() {
        return mLocations;
    }

    public void setLocationsWithPolyline(CorePolyline arg0) {
    }

    public void setLocationsWithPolylineAndParameters(CorePolyline arg0, CoreSimulationParameters arg1) {
    }

    public CoreLocationDataSourceType getObjectType() {
        return CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE;
    }
}
