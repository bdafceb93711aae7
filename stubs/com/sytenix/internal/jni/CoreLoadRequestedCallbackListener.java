package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asked to load the data source (the core library is not available). */
public interface CoreLoadRequestedCallbackListener {
    void loadRequested();
}
