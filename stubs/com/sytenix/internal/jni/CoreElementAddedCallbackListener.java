package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback fired when a container gains an element. */
public interface CoreElementAddedCallbackListener {
    void elementAdded(long index, CoreElement element);
}
