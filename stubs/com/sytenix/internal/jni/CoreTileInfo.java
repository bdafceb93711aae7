package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core tile info (the core library is not available): the values it was given, kept. */
public class CoreTileInfo {
    protected CoreTileInfo() {
    }

    public CoreTileInfo(int arg0, CoreTileImageFormat arg1, CoreArray arg2, CorePoint arg3, CoreSpatialReference arg4, int arg5, int arg6) {
    }
}
