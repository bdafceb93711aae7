package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a draw requested (the core library is not available). */
public interface CoreDrawRequestedCallbackListener {
    void drawRequested();
}
