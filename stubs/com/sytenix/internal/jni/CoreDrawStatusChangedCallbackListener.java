package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the draw status changed (the core library is not available). */
public interface CoreDrawStatusChangedCallbackListener {
    void drawStatusChanged();
}
