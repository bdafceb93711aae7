package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the job status changed (with the new value) (the core library is not available). */
public interface CoreJobStatusChangedCallbackListener {
    void jobStatusChanged(CoreJobStatus status);
}
