package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core MGRS grid (the core library is not available): the values it was given, kept. */
public class CoreMGRSGrid extends CoreGrid {
    public CoreGridType getObjectType() {
        return CoreGridType.MGRSGRID;
    }
}
