/*
 * The angles and distances are stored but have no getters here; heading and pitch offsets start at
 * the given values, and the x, y and z offsets start at 0.0.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geo element viewshed (the core library is not available): the values it was given, kept. */
public class CoreGeoElementViewshed extends CoreViewshed {
    private final CoreElement mGeoElement;
    private final double mHorizontalAngle;
    private final double mVerticalAngle;
    private final double mMinDistance;
    private final double mMaxDistance;
    private double mHeadingOffset;
    private double mPitchOffset;
    private double mOffsetX;
    private double mOffsetY;
    private double mOffsetZ;

    public CoreGeoElementViewshed(CoreElement geoElement, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance, double headingOffset, double pitchOffset) {
        super(CoreAnalysisType.GEOELEMENTVIEWSHED);
        this.mGeoElement = geoElement;
        this.mHorizontalAngle = horizontalAngle;
        this.mVerticalAngle = verticalAngle;
        this.mMinDistance = minDistance;
        this.mMaxDistance = maxDistance;
        this.mHeadingOffset = headingOffset;
        this.mPitchOffset = pitchOffset;
    }

    public CoreElement getGeoElement() {
        return mGeoElement;
    }

    public double getHeadingOffset() {
        return mHeadingOffset;
    }

    public void setHeadingOffset(double value) {
        this.mHeadingOffset = value;
    }

    public double getPitchOffset() {
        return mPitchOffset;
    }

    public void setPitchOffset(double value) {
        this.mPitchOffset = value;
    }

    public double getOffsetX() {
        return mOffsetX;
    }

    public void setOffsetX(double value) {
        this.mOffsetX = value;
    }

    public double getOffsetY() {
        return mOffsetY;
    }

    public void setOffsetY(double value) {
        this.mOffsetY = value;
    }

    public double getOffsetZ() {
        return mOffsetZ;
    }

    public void setOffsetZ(double value) {
        this.mOffsetZ = value;
    }
}
