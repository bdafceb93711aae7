package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each message added (the core library is not available). */
public interface CoreMessageAddedCallbackListener {
    void messageAdded(CoreJobMessage message);
}
