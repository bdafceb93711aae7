package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the location data source status changed (with the new value) (the core library is not available). */
public interface CoreLocationDataSourceStatusChangedCallbackListener {
    void locationDataSourceStatusChanged(CoreLocationDataSourceStatus locationDataSourceStatus);
}
