package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geo package feature table (the core library is not available): the values it was given, kept. */
public class CoreGeoPackageFeatureTable extends CoreFeatureTable {
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.GEOPACKAGEFEATURETABLE;
    }
}
