package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the spatial reference changed (the core library is not available). */
public interface CoreSpatialReferenceChangedCallbackListener {
    void spatialReferenceChanged();
}
