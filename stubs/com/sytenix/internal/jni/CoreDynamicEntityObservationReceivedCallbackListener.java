package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each dynamic entity observation received (the core library is not available). */
public interface CoreDynamicEntityObservationReceivedCallbackListener {
    void dynamicEntityObservationReceived(CoreDynamicEntityObservationInfo dynamicEntityObservationInfo);
}
