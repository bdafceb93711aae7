package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the scale changed (the core library is not available). */
public interface CoreScaleChangedCallbackListener {
    void scaleChanged();
}
