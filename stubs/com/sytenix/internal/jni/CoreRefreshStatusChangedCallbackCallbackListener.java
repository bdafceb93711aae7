package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that a KML node's refresh status changed (the core library is not available). */
public interface CoreRefreshStatusChangedCallbackCallbackListener {
    void refreshStatusChangedCallback();
}
