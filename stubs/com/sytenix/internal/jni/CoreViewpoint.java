package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core viewpoint (the core library is not available): the center, scale and rotation it was given, kept. */
public class CoreViewpoint {
    private final CoreGeometry mTargetGeometry;
    private final double mTargetScale;
    private final double mRotation;

    public CoreViewpoint(CorePoint center, double scale, double rotation) {
        this.mTargetGeometry = center;
        this.mTargetScale = scale;
        this.mRotation = rotation;
    }

    public CoreGeometry getTargetGeometry() {
        return mTargetGeometry;
    }

    public double getTargetScale() {
        return mTargetScale;
    }

    public double getRotation() {
        return mRotation;
    }
}
