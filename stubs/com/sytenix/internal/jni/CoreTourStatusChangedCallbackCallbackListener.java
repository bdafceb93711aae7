package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that a KML tour's status changed (with the new value) (the core library is not available). */
public interface CoreTourStatusChangedCallbackCallbackListener {
    void tourStatusChangedCallback(CoreKMLTourStatus tourStatus);
}
