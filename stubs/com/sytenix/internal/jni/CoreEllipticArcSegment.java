/*
 * Stores an arc by center, rotation, semi-major axis, axis ratio, start angle and central angle.
 * The center-based constructor works out both end points with pointAt. The end-point constructor
 * rejects any ratio other than 1 and derives the center and the signed sweep itself. The
 * three-point factory takes the circumcenter and picks the sweep direction that passes through the
 * interior point.
 */
package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core elliptic arc (the core library is not available): an arc
 * of an ellipse given by center, rotation, semi-major axis, axis ratio, start and central angle
 * (radians). The end-point form is kept for circular arcs (ratio 1), whose center it works out.
 */
public class CoreEllipticArcSegment extends CoreSegment {
    private final CorePoint mCenter;
    private final double mRotationAngle;
    private final double mSemiMajorAxis;
    private final double mMinorMajorRatio;
    private final double mStartAngle;
    private final double mCentralAngle;

    public CoreEllipticArcSegment(CorePoint centerPoint, double rotationAngle, double semiMajorAxis,
            double minorMajorRatio, double startAngle, double centralAngle, CoreSpatialReference spatialReference) {
        super(pointAt(centerPoint, rotationAngle, semiMajorAxis, minorMajorRatio, startAngle, spatialReference),
                pointAt(centerPoint, rotationAngle, semiMajorAxis, minorMajorRatio, startAngle + centralAngle, spatialReference),
                spatialReference);
        this.mCenter = centerPoint;
        this.mRotationAngle = rotationAngle;
        this.mSemiMajorAxis = semiMajorAxis;
        this.mMinorMajorRatio = minorMajorRatio;
        this.mStartAngle = startAngle;
        this.mCentralAngle = centralAngle;
    }

    public CoreEllipticArcSegment(CorePoint startPoint, CorePoint endPoint, double rotationAngle, boolean isMinor,
            boolean isCounterClockwise, double semiMajorAxis, double minorMajorRatio,
            CoreSpatialReference spatialReference) {
        super(startPoint, endPoint, spatialReference);
        if (minorMajorRatio != 1.0) {
            throw new UnsupportedOperationException("Only circular arcs are kept by this stand-in.");
        }
        double mx = (startPoint.getX() + endPoint.getX()) / 2;
        double my = (startPoint.getY() + endPoint.getY()) / 2;
        double dx = endPoint.getX() - startPoint.getX();
        double dy = endPoint.getY() - startPoint.getY();
        double chord = Math.hypot(dx, dy);
        double h = Math.sqrt(Math.max(0, semiMajorAxis * semiMajorAxis - chord * chord / 4));
        // Example: start (1,0), end (-1,0), radius 1, minor and counter-clockwise gives side 1 and
        // h 0, so the center is (0,0), the start angle 0 and the sweep pi.
        double side = (isMinor == isCounterClockwise) ? 1 : -1;
        mCenter = new CorePoint(mx - side * h * dy / chord, my + side * h * dx / chord, spatialReference);
        mRotationAngle = rotationAngle;
        mSemiMajorAxis = semiMajorAxis;
        mMinorMajorRatio = 1.0;
        mStartAngle = Math.atan2(startPoint.getY() - mCenter.getY(), startPoint.getX() - mCenter.getX());
        double end = Math.atan2(endPoint.getY() - mCenter.getY(), endPoint.getX() - mCenter.getX());
        double sweep = end - mStartAngle;
        if (isCounterClockwise && sweep < 0) {
            sweep += 2 * Math.PI;
        } else if (!isCounterClockwise && sweep > 0) {
            sweep -= 2 * Math.PI;
        }
        mCentralAngle = sweep;
    }

    public static CoreEllipticArcSegment createCircularEllipticArcWithCenterRadiusAndAngles(CorePoint centerPoint,
            double radius, double startAngle, double centralAngle, CoreSpatialReference spatialReference) {
        return new CoreEllipticArcSegment(centerPoint, 0.0, radius, 1.0, startAngle, centralAngle, spatialReference);
    }

    public static CoreEllipticArcSegment createCircularEllipticArcWithStartEndAndInterior(CorePoint startPoint,
            CorePoint endPoint, CorePoint interiorPoint, CoreSpatialReference spatialReference) {
        double ax = startPoint.getX(), ay = startPoint.getY();
        double bx = interiorPoint.getX(), by = interiorPoint.getY();
        double cx = endPoint.getX(), cy = endPoint.getY();
        double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
        double ux = ((ax * ax + ay * ay) * (by - cy) + (bx * bx + by * by) * (cy - ay) + (cx * cx + cy * cy) * (ay - by)) / d;
        double uy = ((ax * ax + ay * ay) * (cx - bx) + (bx * bx + by * by) * (ax - cx) + (cx * cx + cy * cy) * (bx - ax)) / d;
        CorePoint center = new CorePoint(ux, uy, spatialReference);
        double start = Math.atan2(ay - uy, ax - ux);
        double mid = Math.atan2(by - uy, bx - ux);
        double end = Math.atan2(cy - uy, cx - ux);
        double ccw = normalize(end - start);
        double sweep = normalize(mid - start) < ccw ? ccw : ccw - 2 * Math.PI;
        return new CoreEllipticArcSegment(center, 0.0, Math.hypot(ax - ux, ay - uy), 1.0, start, sweep, spatialReference);
    }

    private static double normalize(double angle) {
        double a = angle % (2 * Math.PI);
        return a < 0 ? a + 2 * Math.PI : a;
    }

    private static CorePoint pointAt(CorePoint center, double rotation, double a, double ratio, double t,
            CoreSpatialReference spatialReference) {
        double ex = a * Math.cos(t);
        double ey = a * ratio * Math.sin(t);
        return new CorePoint(center.getX() + ex * Math.cos(rotation) - ey * Math.sin(rotation),
                center.getY() + ex * Math.sin(rotation) + ey * Math.cos(rotation), spatialReference);
    }

    public CorePoint getCenterPoint() {
        return mCenter;
    }

    public double getCentralAngle() {
        return mCentralAngle;
    }

    public double getStartAngle() {
        return mStartAngle;
    }

    public double getEndAngle() {
        return mStartAngle + mCentralAngle;
    }

    public double getRotationAngle() {
        return mRotationAngle;
    }

    public double getSemiMajorAxis() {
        return mSemiMajorAxis;
    }

    public double getSemiMinorAxis() {
        return mSemiMajorAxis * mMinorMajorRatio;
    }

    public double getMinorMajorRatio() {
        return mMinorMajorRatio;
    }

    public boolean isCircular() {
        return mMinorMajorRatio == 1.0;
    }

    public boolean isCounterClockwise() {
        return mCentralAngle > 0;
    }

    @Override
    public boolean isCurve() {
        return true;
    }
}
