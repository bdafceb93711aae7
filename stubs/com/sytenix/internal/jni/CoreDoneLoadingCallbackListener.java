package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told when a load ends, with its error or null (the core library is not available). */
public interface CoreDoneLoadingCallbackListener {
    void doneLoading(CoreError error);
}
