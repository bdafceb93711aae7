package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing string (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingString extends CoreGeoprocessingParameter {
    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
    }
}
