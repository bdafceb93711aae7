package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each dynamic entity purged (the core library is not available). */
public interface CoreDynamicEntityPurgedCallbackListener {
    void dynamicEntityPurged(CoreDynamicEntityInfo dynamicEntityInfo);
}
