package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location line of sight (the core library is not available): the values it was given, kept. */
public class CoreLocationLineOfSight extends CoreLineOfSight {
    private CorePoint mObserverLocation;
    private CorePoint mTargetLocation;

    public CoreLocationLineOfSight(CorePoint observerLocation, CorePoint targetLocation) {
        super(CoreAnalysisType.LOCATIONLINEOFSIGHT);
        this.mObserverLocation = observerLocation;
        this.mTargetLocation = targetLocation;
    }

    public CorePoint getObserverLocation() {
        return mObserverLocation;
    }

    public void setObserverLocation(CorePoint value) {
        this.mObserverLocation = value;
    }

    public CorePoint getTargetLocation() {
        return mTargetLocation;
    }

    public void setTargetLocation(CorePoint value) {
        this.mTargetLocation = value;
    }
}
