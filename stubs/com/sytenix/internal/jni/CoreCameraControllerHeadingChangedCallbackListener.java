package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a camera controller heading change (the core library is not available). */
public interface CoreCameraControllerHeadingChangedCallbackListener {
    void headingChanged();
}
