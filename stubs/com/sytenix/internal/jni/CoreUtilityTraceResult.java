package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace result (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceResult {
    private CoreUtilityNearestNeighborResult mNearestNeighborResult;
    private CoreUtilityTraceResultObjectType mObjectType;
    private CoreArray mWarnings;

    public CoreUtilityNearestNeighborResult getNearestNeighborResult() {
        return mNearestNeighborResult;
    }

    public CoreUtilityTraceResultObjectType getObjectType() {
        return mObjectType;
    }

    public CoreArray getWarnings() {
        return mWarnings;
    }
}
