package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the progress changed (the core library is not available). */
public interface CoreProgressChangedCallbackListener {
    void progressChanged();
}
