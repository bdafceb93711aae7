/*
 * Holds the eleven values given to the constructor, each with a getter and setter that read and
 * write its field directly, with no range or null checks and no geometry computed from them.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geodesic sector parameters (the core library is not available): the values it was given, kept. */
public class CoreGeodesicSectorParameters {
    private double mAxisDirection;
    private CoreAngularUnit mAngularUnit;
    private CorePoint mCenter;
    private CoreLinearUnit mLinearUnit;
    private long mMaxPointCount;
    private double mMaxSegmentLength;
    private CoreGeometryType mGeometryType;
    private double mSectorAngle;
    private double mSemiAxis1Length;
    private double mSemiAxis2Length;
    private double mStartDirection;

    public CoreGeodesicSectorParameters(double axisDirection, CoreAngularUnit angularUnit, CorePoint center, CoreLinearUnit linearUnit, long maxPointCount, double maxSegmentLength, CoreGeometryType geometryType, double sectorAngle, double semiAxis1Length, double semiAxis2Length, double startDirection) {
        this.mAxisDirection = axisDirection;
        this.mAngularUnit = angularUnit;
        this.mCenter = center;
        this.mLinearUnit = linearUnit;
        this.mMaxPointCount = maxPointCount;
        this.mMaxSegmentLength = maxSegmentLength;
        this.mGeometryType = geometryType;
        this.mSectorAngle = sectorAngle;
        this.mSemiAxis1Length = semiAxis1Length;
        this.mSemiAxis2Length = semiAxis2Length;
        this.mStartDirection = startDirection;
    }

    public double getAxisDirection() {
        return mAxisDirection;
    }

    public void setAxisDirection(double value) {
        this.mAxisDirection = value;
    }

    public CoreAngularUnit getAngularUnit() {
        return mAngularUnit;
    }

    public void setAngularUnit(CoreAngularUnit value) {
        this.mAngularUnit = value;
    }

    public CorePoint getCenter() {
        return mCenter;
    }

    public void setCenter(CorePoint value) {
        this.mCenter = value;
    }

    public CoreLinearUnit getLinearUnit() {
        return mLinearUnit;
    }

    public void setLinearUnit(CoreLinearUnit value) {
        this.mLinearUnit = value;
    }

    public long getMaxPointCount() {
        return mMaxPointCount;
    }

    public void setMaxPointCount(long value) {
        this.mMaxPointCount = value;
    }

    public double getMaxSegmentLength() {
        return mMaxSegmentLength;
    }

    public void setMaxSegmentLength(double value) {
        this.mMaxSegmentLength = value;
    }

    public CoreGeometryType getGeometryType() {
        return mGeometryType;
    }

    public void setGeometryType(CoreGeometryType value) {
        this.mGeometryType = value;
    }

    public double getSectorAngle() {
        return mSectorAngle;
    }

    public void setSectorAngle(double value) {
        this.mSectorAngle = value;
    }

    public double getSemiAxis1Length() {
        return mSemiAxis1Length;
    }

    public void setSemiAxis1Length(double value) {
        this.mSemiAxis1Length = value;
    }

    public double getSemiAxis2Length() {
        return mSemiAxis2Length;
    }

    public void setSemiAxis2Length(double value) {
        this.mSemiAxis2Length = value;
    }

    public double getStartDirection() {
        return mStartDirection;
    }

    public void setStartDirection(double value) {
        this.mStartDirection = value;
    }
}
