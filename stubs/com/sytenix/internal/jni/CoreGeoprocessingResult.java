package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geoprocessing result (the core library is not available): the values it was given, kept. */
public class CoreGeoprocessingResult {

}
