package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a origin camera change (the core library is not available). */
public interface CoreOriginCameraChangedCallbackListener {
    void originCameraChanged();
}
