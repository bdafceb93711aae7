package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a job done (the core library is not available). */
public interface CoreJobDoneCallbackListener {
    void jobDone();
}
