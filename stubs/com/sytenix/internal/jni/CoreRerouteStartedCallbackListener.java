package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a reroute started (the core library is not available). */
public interface CoreRerouteStartedCallbackListener {
    void rerouteStarted();
}
