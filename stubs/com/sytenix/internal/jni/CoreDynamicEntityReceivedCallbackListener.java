package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each dynamic entity received (the core library is not available). */
public interface CoreDynamicEntityReceivedCallbackListener {
    void dynamicEntityReceived(CoreDynamicEntityInfo dynamicEntityInfo);
}
