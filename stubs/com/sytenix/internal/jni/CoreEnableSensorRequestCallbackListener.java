package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each enable sensor request (the core library is not available). */
public interface CoreEnableSensorRequestCallbackListener {
    void enableSensorRequest(CoreSensorType sensorType);
}
