package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the target visibility changed (with the new value) (the core library is not available). */
public interface CoreTargetVisibilityChangedCallbackListener {
    void targetVisibilityChanged(CoreLineOfSightTargetVisibility lineOfSightTargetVisibility);
}
