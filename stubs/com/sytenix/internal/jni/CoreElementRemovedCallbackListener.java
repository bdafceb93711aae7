package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback fired when a container loses an element. */
public interface CoreElementRemovedCallbackListener {
    void elementRemoved(long index, CoreElement element);
}
