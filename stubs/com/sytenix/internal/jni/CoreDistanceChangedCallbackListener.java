package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a distance change (the core library is not available). */
public interface CoreDistanceChangedCallbackListener {
    void distanceChanged();
}
