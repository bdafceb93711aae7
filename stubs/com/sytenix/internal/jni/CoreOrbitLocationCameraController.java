package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core orbit location camera controller (the core library is not available): the target it was given, kept;
 * given a camera location instead of a distance, the camera's distance, heading and pitch offsets from the target,
 * the camera looking at it (ground metres from the Web Mercator offset at the target's latitude; a missing z is 0).
 */
public class CoreOrbitLocationCameraController extends CoreOrbitCameraController {
    private final CorePoint mTargetLocation;

    public CoreOrbitLocationCameraController(CorePoint targetLocation, double distance) {
        super(distance);
        this.mTargetLocation = targetLocation;
    }

    public CoreOrbitLocationCameraController(CorePoint targetLocation, CorePoint cameraLocation) {
        super(0.0);
        this.mTargetLocation = targetLocation;
        CorePoint target = CoreGeoView.mercator(targetLocation);
        CorePoint camera = CoreGeoView.mercator(cameraLocation);
        double scale = Math.cosh(target.getY() / 6378137.0);
        double east = (camera.getX() - target.getX()) / scale;
        double north = (camera.getY() - target.getY()) / scale;
        double up = (Double.isNaN(cameraLocation.getZ()) ? 0.0 : cameraLocation.getZ())
            - (Double.isNaN(targetLocation.getZ()) ? 0.0 : targetLocation.getZ());
        setCameraDistance(Math.sqrt(east * east + north * north + up * up));
        setCameraHeadingOffset(Math.toDegrees(Math.atan2(-east, -north)));
        setCameraPitchOffset(Math.toDegrees(Math.atan2(Math.hypot(east, north), up)));
    }

    public CorePoint getTargetLocation() {
        return mTargetLocation;
    }
}
