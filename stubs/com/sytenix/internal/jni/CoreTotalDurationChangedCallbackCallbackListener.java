package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that a KML tour's total duration changed (with the new value) (the core library is not available). */
public interface CoreTotalDurationChangedCallbackCallbackListener {
    void totalDurationChangedCallback(double totalDuration);
}
