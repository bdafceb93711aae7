package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback telling that a request was cancelled (the core library is not available). */
public interface CoreCancelRequestCallbackListener {
    void cancelRequest();
}
