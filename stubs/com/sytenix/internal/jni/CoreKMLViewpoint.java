package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core KML viewpoint (the core library is not available): a
 * look-at or camera viewpoint keeps the values it was made with. Turning a map viewpoint into a
 * KML one needs the engine's camera, so that fails.
 */
public class CoreKMLViewpoint {
    private final CoreKMLViewpointType mType;
    private final CorePoint mLocation;
    private final double mHeading;
    private final double mPitch;
    private final double mRange;
    private final double mRoll;
    private final CoreKMLAltitudeMode mAltitudeMode;

    private CoreKMLViewpoint(CoreKMLViewpointType type, CorePoint location, double heading, double pitch, double range, double roll, CoreKMLAltitudeMode altitudeMode) {
        this.mType = type;
        this.mLocation = location;
        this.mHeading = heading;
        this.mPitch = pitch;
        this.mRange = range;
        this.mRoll = roll;
        this.mAltitudeMode = altitudeMode;
    }

    public static CoreKMLViewpoint createWithViewpoint(CoreViewpoint viewpoint) {
        throw new IllegalStateException("A KML viewpoint from a map viewpoint needs the map engine's camera.");
    }

    public static CoreKMLViewpoint createLookAtViewpoint(CorePoint lookAtLocation, double heading, double pitch, double range, CoreKMLAltitudeMode altitudeMode) {
        return new CoreKMLViewpoint(CoreKMLViewpointType.LOOKAT, lookAtLocation, heading, pitch, range, 0.0, altitudeMode);
    }

    public static CoreKMLViewpoint createCameraViewpoint(CorePoint cameraLocation, double heading, double pitch, double roll, CoreKMLAltitudeMode altitudeMode) {
        return new CoreKMLViewpoint(CoreKMLViewpointType.CAMERA, cameraLocation, heading, pitch, 0.0, roll, altitudeMode);
    }

    public CoreKMLViewpointType getType() {
        return mType;
    }

    public CorePoint getLocation() {
        return mLocation;
    }

    public double getHeading() {
        return mHeading;
    }

    public double getPitch() {
        return mPitch;
    }

    public double getRange() {
        return mRange;
    }

    public double getRoll() {
        return mRoll;
    }

    public CoreKMLAltitudeMode getAltitudeMode() {
        return mAltitudeMode;
    }
}
