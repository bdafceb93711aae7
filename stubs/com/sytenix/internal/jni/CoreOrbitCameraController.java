/*
 * Setters store values as given, without clamping to the min and max fields; only the distance,
 * heading and pitch setters notify, calling their listener at once when one is set.
 */
package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core orbit camera controllers (the core library is not available): the
 * distance, heading and pitch offsets they were given, kept, each change told to its callback; a camera move
 * adds its deltas at once.
 */
abstract class CoreOrbitCameraController extends CoreCameraController {
    private double mCameraDistance;
    private double mMinCameraDistance;
    private double mMaxCameraDistance;
    private boolean mCameraDistanceInteractive = true;
    private double mCameraHeadingOffset;
    private double mMinCameraHeadingOffset;
    private double mMaxCameraHeadingOffset;
    private boolean mCameraHeadingOffsetInteractive = true;
    private double mCameraPitchOffset;
    private double mMinCameraPitchOffset;
    private double mMaxCameraPitchOffset;
    private boolean mCameraPitchOffsetInteractive = true;
    private CoreDistanceChangedCallbackListener mDistanceChanged;
    private CoreCameraControllerHeadingChangedCallbackListener mHeadingChanged;
    private CorePitchChangedCallbackListener mPitchChanged;

    CoreOrbitCameraController(double distance) {
        this.mCameraDistance = distance;
    }

    public double getCameraDistance() {
        return mCameraDistance;
    }

    public void setCameraDistance(double value) {
        this.mCameraDistance = value;
        if (mDistanceChanged != null) {
            mDistanceChanged.distanceChanged();
        }
    }

    public double getMinCameraDistance() {
        return mMinCameraDistance;
    }

    public void setMinCameraDistance(double value) {
        this.mMinCameraDistance = value;
    }

    public double getMaxCameraDistance() {
        return mMaxCameraDistance;
    }

    public void setMaxCameraDistance(double value) {
        this.mMaxCameraDistance = value;
    }

    public boolean isCameraDistanceInteractive() {
        return mCameraDistanceInteractive;
    }

    public void setCameraDistanceInteractive(boolean value) {
        this.mCameraDistanceInteractive = value;
    }

    public double getCameraHeadingOffset() {
        return mCameraHeadingOffset;
    }

    public void setCameraHeadingOffset(double value) {
        this.mCameraHeadingOffset = value;
        if (mHeadingChanged != null) {
            mHeadingChanged.headingChanged();
        }
    }

    public double getMinCameraHeadingOffset() {
        return mMinCameraHeadingOffset;
    }

    public void setMinCameraHeadingOffset(double value) {
        this.mMinCameraHeadingOffset = value;
    }

    public double getMaxCameraHeadingOffset() {
        return mMaxCameraHeadingOffset;
    }

    public void setMaxCameraHeadingOffset(double value) {
        this.mMaxCameraHeadingOffset = value;
    }

    public boolean isCameraHeadingOffsetInteractive() {
        return mCameraHeadingOffsetInteractive;
    }

    public void setCameraHeadingOffsetInteractive(boolean value) {
        this.mCameraHeadingOffsetInteractive = value;
    }

    public double getCameraPitchOffset() {
        return mCameraPitchOffset;
    }

    public void setCameraPitchOffset(double value) {
        this.mCameraPitchOffset = value;
        if (mPitchChanged != null) {
            mPitchChanged.pitchChanged();
        }
    }

    public double getMinCameraPitchOffset() {
        return mMinCameraPitchOffset;
    }

    public void setMinCameraPitchOffset(double value) {
        this.mMinCameraPitchOffset = value;
    }

    public double getMaxCameraPitchOffset() {
        return mMaxCameraPitchOffset;
    }

    public void setMaxCameraPitchOffset(double value) {
        this.mMaxCameraPitchOffset = value;
    }

    public boolean isCameraPitchOffsetInteractive() {
        return mCameraPitchOffsetInteractive;
    }

    public void setCameraPitchOffsetInteractive(boolean value) {
        this.mCameraPitchOffsetInteractive = value;
    }

    public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener listener) {
        this.mDistanceChanged = listener;
    }

    public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener listener) {
        this.mHeadingChanged = listener;
    }

    public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener listener) {
        this.mPitchChanged = listener;
    }

    /**
     * Duration is ignored: each delta goes through its setter, so listeners fire in distance,
     * heading, pitch order before a completed true task returns; distance 100 with delta -30
     * becomes 70.
     */
    public CoreTask moveCameraAsync(double distanceDelta, double headingDelta, double pitchDelta, float duration) {
        setCameraDistance(mCameraDistance + distanceDelta);
        setCameraHeadingOffset(mCameraHeadingOffset + headingDelta);
        setCameraPitchOffset(mCameraPitchOffset + pitchDelta);
        return CoreTask.completed(CoreElement.fromBool(true));
    }
}
