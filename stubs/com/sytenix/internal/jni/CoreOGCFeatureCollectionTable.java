package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core OGC feature collection table (the core library is not available): the values it was given, kept. */
public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE;
    }
}
