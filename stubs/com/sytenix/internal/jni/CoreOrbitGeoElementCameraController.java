/*
 * Offsets and flags are stored as given; the auto heading, pitch and roll flags start true, and
 * the offsets and screen factor start at zero. setTargetOffsetsAsync ignores duration, sets all
 * three offsets and returns a completed true task.
 */
package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core orbit geo-element camera controller (the core library is not
 * available): the target element, offsets and flags it was given, kept; new target offsets are taken at once.
 */
public class CoreOrbitGeoElementCameraController extends CoreOrbitCameraController {
    private final CoreElement mTargetGeoElement;
    private double mTargetOffsetX;
    private double mTargetOffsetY;
    private double mTargetOffsetZ;
    private float mTargetVerticalScreenFactor;
    private boolean mAutoHeadingEnabled = true;
    private boolean mAutoPitchEnabled = true;
    private boolean mAutoRollEnabled = true;

    public CoreOrbitGeoElementCameraController(CoreElement targetGeoElement, double distance) {
        super(distance);
        this.mTargetGeoElement = targetGeoElement;
    }

    public CoreElement getTargetGeoElement() {
        return mTargetGeoElement;
    }

    public double getTargetOffsetX() {
        return mTargetOffsetX;
    }

    public void setTargetOffsetX(double value) {
        this.mTargetOffsetX = value;
    }

    public double getTargetOffsetY() {
        return mTargetOffsetY;
    }

    public void setTargetOffsetY(double value) {
        this.mTargetOffsetY = value;
    }

    public double getTargetOffsetZ() {
        return mTargetOffsetZ;
    }

    public void setTargetOffsetZ(double value) {
        this.mTargetOffsetZ = value;
    }

    public float getTargetVerticalScreenFactor() {
        return mTargetVerticalScreenFactor;
    }

    public void setTargetVerticalScreenFactor(float value) {
        this.mTargetVerticalScreenFactor = value;
    }

    public boolean isAutoHeadingEnabled() {
        return mAutoHeadingEnabled;
    }

    public void setAutoHeadingEnabled(boolean value) {
        this.mAutoHeadingEnabled = value;
    }

    public boolean isAutoPitchEnabled() {
        return mAutoPitchEnabled;
    }

    public void setAutoPitchEnabled(boolean value) {
        this.mAutoPitchEnabled = value;
    }

    public boolean isAutoRollEnabled() {
        return mAutoRollEnabled;
    }

    public void setAutoRollEnabled(boolean value) {
        this.mAutoRollEnabled = value;
    }

    public CoreTask setTargetOffsetsAsync(double x, double y, double z, float duration) {
        this.mTargetOffsetX = x;
        this.mTargetOffsetY = y;
        this.mTargetOffsetZ = z;
        return CoreTask.completed(CoreElement.fromBool(true));
    }
}
