package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing parameter (the core library is not available): a parameter of a geoprocessing task, of the kind it names. */
public abstract class CoreGeoprocessingParameter {
    public abstract CoreGeoprocessingParameterType getObjectType();
}
