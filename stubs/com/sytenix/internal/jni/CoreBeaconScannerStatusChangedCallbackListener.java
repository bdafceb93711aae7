package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the beacon scanner status changed (with the new value) (the core library is not available). */
public interface CoreBeaconScannerStatusChangedCallbackListener {
    void beaconScannerStatusChanged(CoreBeaconScannerStatus status);
}
