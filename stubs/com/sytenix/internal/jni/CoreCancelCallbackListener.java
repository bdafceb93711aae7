package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asking a connection to stop connecting (the core library is not available). */
public interface CoreCancelCallbackListener {
    void cancel();
}
