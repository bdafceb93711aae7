package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core orbit location camera controller (the core library is not available): the target it was given, kept. */
public class CoreOrbitLocationCameraController extends CoreOrbitCameraController {
    private final CorePoint mTargetLocation;

    public CoreOrbitLocationCameraController(CorePoint targetLocation, double distance) {
        super(distance);
        this.mTargetLocation = targetLocation;
    }

    public CoreOrbitLocationCameraController(CorePoint targetLocation, CorePoint cameraLocation) {
        super(0.0);
        this.mTargetLocation = targetLocation;
    }

    public CorePoint getTargetLocation() {
        return mTargetLocation;
    }
}
