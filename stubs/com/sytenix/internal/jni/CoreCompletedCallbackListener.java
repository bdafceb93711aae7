package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback raised when a task completes (the core library is not available). */
public interface CoreCompletedCallbackListener {
    void completed();
}
