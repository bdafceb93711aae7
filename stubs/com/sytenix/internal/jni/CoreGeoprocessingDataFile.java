package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing data file (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingDataFile extends CoreGeoprocessingParameter {
    @Override
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
    }
}
