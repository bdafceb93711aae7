package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a enable bluetooth request (the core library is not available). */
public interface CoreEnableBluetoothRequestCallbackListener {
    void enableBluetoothRequest();
}
