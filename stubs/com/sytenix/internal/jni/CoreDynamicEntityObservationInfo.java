package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity observation info (the core library is not available): the observation it tells of. */
public class CoreDynamicEntityObservationInfo {
    private final CoreDynamicEntityObservation mObservation;

    public CoreDynamicEntityObservationInfo(CoreDynamicEntityObservation observation) {
        this.mObservation = observation;
    }

    public CoreDynamicEntityObservation getObservation() {
        return mObservation;
    }
}
