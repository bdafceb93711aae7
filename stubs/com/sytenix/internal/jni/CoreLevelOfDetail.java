package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core level of detail (the core library is not available): the values it was given, kept. */
public class CoreLevelOfDetail {
    protected CoreLevelOfDetail() {
    }

    public CoreLevelOfDetail(int arg0, double arg1, double arg2) {
    }
}
