package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each disable sensor request (the core library is not available). */
public interface CoreDisableSensorRequestCallbackListener {
    void disableSensorRequest(CoreSensorType sensorType);
}
