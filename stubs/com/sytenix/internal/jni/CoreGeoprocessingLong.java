package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing long (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingLong extends CoreGeoprocessingParameter {
    private int mValue;

    public CoreGeoprocessingLong() {
    }

    public CoreGeoprocessingLong(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        this.mValue = value;
    }

    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
    }
}
