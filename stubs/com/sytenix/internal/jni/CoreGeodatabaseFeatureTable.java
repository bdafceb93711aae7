package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geodatabase feature table (the core library is not available): the values it was given, kept. */
public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.GEODATABASEFEATURETABLE;
    }
}
