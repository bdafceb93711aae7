package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the location data source location changed (with the new value) (the core library is not available). */
public interface CoreLocationDataSourceLocationChangedCallbackListener {
    void locationDataSourceLocationChanged(CoreLocation location);
}
