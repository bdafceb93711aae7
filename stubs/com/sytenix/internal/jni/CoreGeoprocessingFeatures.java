package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing features (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingFeatures extends CoreGeoprocessingParameter {
    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
    }
}
