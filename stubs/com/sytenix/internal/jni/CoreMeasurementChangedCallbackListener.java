package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the measurement changed (with the new distances) (the core library is not available). */
public interface CoreMeasurementChangedCallbackListener {
    void measurementChanged(CoreDistance directDistance, CoreDistance horizontalDistance, CoreDistance verticalDistance);
}
