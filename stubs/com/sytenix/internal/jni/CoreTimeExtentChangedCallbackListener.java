package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the time extent changed (the core library is not available). */
public interface CoreTimeExtentChangedCallbackListener {
    void timeExtentChanged();
}
