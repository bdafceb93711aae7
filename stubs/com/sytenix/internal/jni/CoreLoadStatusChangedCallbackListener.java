package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each new load status of a loadable (the core library is not available). */
public interface CoreLoadStatusChangedCallbackListener {
    void loadStatusChanged(CoreLoadStatus loadStatus);
}
