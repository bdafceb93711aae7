package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity changed info (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntityChangedInfo {
    private boolean mDynamicEntityPurged;
    private CoreDynamicEntityObservation mPurgedObservation;
    private CoreDynamicEntityObservation mReceivedObservation;

    public boolean getDynamicEntityPurged() {
        return mDynamicEntityPurged;
    }

    public CoreDynamicEntityObservation getPurgedObservation() {
        return mPurgedObservation;
    }

    public CoreDynamicEntityObservation getReceivedObservation() {
        return mReceivedObservation;
    }
}
