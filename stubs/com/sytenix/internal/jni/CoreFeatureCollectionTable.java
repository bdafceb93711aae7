package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature collection table (the core library is not available): the values it was given, kept. */
public class CoreFeatureCollectionTable extends CoreFeatureTable {
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.FEATURECOLLECTIONTABLE;
    }
}
