package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a disable bluetooth request (the core library is not available). */
public interface CoreDisableBluetoothRequestCallbackListener {
    void disableBluetoothRequest();
}
