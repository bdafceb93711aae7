package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asked to connect the data source (the core library is not available). */
public interface CoreConnectionRequestedCallbackListener {
    void connectionRequested();
}
