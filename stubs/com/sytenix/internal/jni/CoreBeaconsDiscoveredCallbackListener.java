package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each beacons discovered (the core library is not available). */
public interface CoreBeaconsDiscoveredCallbackListener {
    void beaconsDiscovered(CoreArray beacons);
}
