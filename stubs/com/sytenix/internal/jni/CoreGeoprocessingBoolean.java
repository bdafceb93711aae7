package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing boolean (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingBoolean extends CoreGeoprocessingParameter {
    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
    }
}
