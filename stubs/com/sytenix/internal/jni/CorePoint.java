package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core point (the core library is not available): x and y, with
 * z and m when given (NaN when not), in a spatial reference.
 */
public class CorePoint extends CoreGeometry {
    private final double mX;
    private final double mY;
    private final double mZ;
    private final double mM;

    public CorePoint(double x, double y, CoreSpatialReference spatialReference) {
        this(x, y, Double.NaN, Double.NaN, spatialReference);
    }

    public CorePoint(double x, double y, double z, CoreSpatialReference spatialReference) {
        this(x, y, z, Double.NaN, spatialReference);
    }

    private CorePoint(double x, double y, double z, double m, CoreSpatialReference spatialReference) {
        super(spatialReference);
        this.mX = x;
        this.mY = y;
        this.mZ = z;
        this.mM = m;
    }

    public static CorePoint createWithMSpatialReference(double x, double y, double m, CoreSpatialReference spatialReference) {
        return new CorePoint(x, y, Double.NaN, m, spatialReference);
    }

    public static CorePoint createWithZMSpatialReference(double x, double y, double z, double m,
            CoreSpatialReference spatialReference) {
        return new CorePoint(x, y, z, m, spatialReference);
    }

    public double getX() {
        return mX;
    }

    public double getY() {
        return mY;
    }

    public double getZ() {
        return mZ;
    }

    public double getM() {
        return mM;
    }

    @Override
    public boolean getHasZ() {
        return !Double.isNaN(mZ);
    }

    @Override
    public boolean getHasM() {
        return !Double.isNaN(mM);
    }

    @Override
    public CoreGeometryType getObjectType() {
        return CoreGeometryType.POINT;
    }

    @Override
    public boolean getIsEmpty() {
        return Double.isNaN(mX) || Double.isNaN(mY);
    }

    @Override
    public CoreEnvelope getExtent() {
        return new CoreEnvelope(mX, mY, mX, mY, getHasZ() ? mZ : null, getHasZ() ? mZ : null,
                getHasM() ? mM : null, getHasM() ? mM : null, getSpatialReference());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CorePoint)) {
            return false;
        }
        CorePoint p = (CorePoint) other;
        return Double.compare(mX, p.mX) == 0 && Double.compare(mY, p.mY) == 0 && Double.compare(mZ, p.mZ) == 0
                && Double.compare(mM, p.mM) == 0 && Objects.equals(getSpatialReference(), p.getSpatialReference());
    }

    @Override
    public int hashCode() {
        return Objects.hash(mX, mY, mZ, mM, getSpatialReference());
    }
}
