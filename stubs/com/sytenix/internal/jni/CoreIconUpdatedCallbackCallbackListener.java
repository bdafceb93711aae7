package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that a KML node's icon was updated (the core library is not available). */
public interface CoreIconUpdatedCallbackCallbackListener {
    void iconUpdatedCallback();
}
