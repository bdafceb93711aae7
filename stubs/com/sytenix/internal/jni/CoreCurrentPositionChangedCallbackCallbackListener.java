package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that a KML tour's current position changed (with the new value) (the core library is not available). */
public interface CoreCurrentPositionChangedCallbackCallbackListener {
    void currentPositionChangedCallback(double currentPosition);
}
