package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core latitude longitude grid (the core library is not available): the values it was given, kept. */
public class CoreLatitudeLongitudeGrid extends CoreGrid {
    public CoreGridType getObjectType() {
        return CoreGridType.LATITUDELONGITUDEGRID;
    }
}
