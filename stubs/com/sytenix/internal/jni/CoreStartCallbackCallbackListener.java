package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asked to start (the core library is not available). */
public interface CoreStartCallbackCallbackListener {
    void startCallback();
}
