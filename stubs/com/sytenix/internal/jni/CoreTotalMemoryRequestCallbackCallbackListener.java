package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asked to total memory request (the core library is not available). */
public interface CoreTotalMemoryRequestCallbackCallbackListener {
    void totalMemoryRequestCallback();
}
