package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing unknown parameter (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
public class CoreGeoprocessingUnknownParameter extends CoreGeoprocessingParameter {
    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
    }
}
