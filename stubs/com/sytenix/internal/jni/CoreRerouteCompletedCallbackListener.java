package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each reroute completed (the core library is not available). */
public interface CoreRerouteCompletedCallbackListener {
    void rerouteCompleted(CoreTrackingStatus trackingStatus, CoreError error);
}
