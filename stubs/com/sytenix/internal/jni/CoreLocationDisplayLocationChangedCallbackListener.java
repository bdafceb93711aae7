package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the location display location changed (with the new value) (the core library is not available). */
public interface CoreLocationDisplayLocationChangedCallbackListener {
    void locationDisplayLocationChanged(CoreLocation location);
}
