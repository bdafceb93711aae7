package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core WFS feature table (the core library is not available): the values it was given, kept. */
public class CoreWFSFeatureTable extends CoreFeatureTable {
    public CoreFeatureTableType getObjectType() {
        return CoreFeatureTableType.WFSFEATURETABLE;
    }
}
