package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core raster stretch parameters (the core library is not available): the base of the kinds of stretch. */
public class CoreStretchParameters {
    CoreStretchParameters() {
    }
}
