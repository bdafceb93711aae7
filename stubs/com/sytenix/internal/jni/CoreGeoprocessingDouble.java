package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing double (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingDouble extends CoreGeoprocessingParameter {
    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
    }
}
