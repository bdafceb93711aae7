package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the location data source heading changed (with the new value) (the core library is not available). */
public interface CoreLocationDataSourceHeadingChangedCallbackListener {
    void locationDataSourceHeadingChanged(double value);
}
