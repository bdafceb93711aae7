package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core UTM grid (the core library is not available): the values it was given, kept. */
public class CoreUTMGrid extends CoreGrid {
    public CoreUTMGrid() {
    }

    public CoreGridType getObjectType() {
        return CoreGridType.UTMGRID;
    }
}
