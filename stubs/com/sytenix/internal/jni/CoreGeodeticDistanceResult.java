/*
 * Keeps the five values given to its constructor in final fields and returns them unchanged.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geodetic distance result (the core library is not available). */
public class CoreGeodeticDistanceResult {
    private final double mDistance;
    private final CoreLinearUnit mDistanceUnit;
    private final double mAzimuth1;
    private final double mAzimuth2;
    private final CoreAngularUnit mAzimuthUnit;

    public CoreGeodeticDistanceResult(double distance, CoreLinearUnit distanceUnit, double azimuth1, double azimuth2,
            CoreAngularUnit azimuthUnit) {
        this.mDistance = distance;
        this.mDistanceUnit = distanceUnit;
        this.mAzimuth1 = azimuth1;
        this.mAzimuth2 = azimuth2;
        this.mAzimuthUnit = azimuthUnit;
    }

    public double getDistance() {
        return mDistance;
    }

    public CoreLinearUnit getDistanceUnit() {
        return mDistanceUnit;
    }

    public double getAzimuth1() {
        return mAzimuth1;
    }

    public double getAzimuth2() {
        return mAzimuth2;
    }

    public CoreAngularUnit getAzimuthUnit() {
        return mAzimuthUnit;
    }
}
