package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity observation (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntityObservation implements CoreGeoElement {
    private CoreDynamicEntity mDynamicEntity;
    private long mObservationId;

    public CoreDynamicEntity getDynamicEntity() {
        return mDynamicEntity;
    }

    public long getObservationId() {
        return mObservationId;
    }
}
