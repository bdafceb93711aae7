package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core shapefile feature table (the core library is not available): the values it was given, kept. */
public class CoreShapefileFeatureTable extends CoreFeatureTable {
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.SHAPEFILEFEATURETABLE;
    }
}
