package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core point builder (the core library is not available): x, y, z and m to change. */
public class CorePointBuilder extends CoreGeometryBuilder {
    private double mX = Double.NaN;
    private double mY = Double.NaN;
    private double mZ = Double.NaN;
    private double mM = Double.NaN;

    public CorePointBuilder(CoreSpatialReference spatialReference) {
        super(spatialReference);
    }

    public CorePointBuilder(CorePoint point) {
        super(point != null ? point.getSpatialReference() : null);
        replaceGeometry(point);
    }

    public double getX() {
        return mX;
    }

    public void setX(double x) {
        mX = x;
    }

    public double getY() {
        return mY;
    }

    public void setY(double y) {
        mY = y;
    }

    public double getZ() {
        return mZ;
    }

    public void setZ(double z) {
        mZ = z;
    }

    public double getM() {
        return mM;
    }

    public void setM(double m) {
        mM = m;
    }

    public void setXY(double x, double y) {
        mX = x;
        mY = y;
    }

    public void offsetBy(double dx, double dy) {
        mX += dx;
        mY += dy;
    }

    /**
     * All three normalize methods throw in this stub, unlike the native point builder, which
     * changes the point in place and returns normally.
     */
    public void normalize() {
        throw new UnsupportedOperationException("Normalizing needs the geometry engine, which this stand-in does not have.");
    }

    public void normalizeToEnvelope(CoreEnvelope envelope) {
        throw new UnsupportedOperationException("Normalizing needs the geometry engine, which this stand-in does not have.");
    }

    public void normalizeToPointClosestTo(CorePoint point) {
        throw new UnsupportedOperationException("Normalizing needs the geometry engine, which this stand-in does not have.");
    }

    public void replaceGeometry(CorePoint point) {
        mX = point != null ? point.getX() : Double.NaN;
        mY = point != null ? point.getY() : Double.NaN;
        mZ = point != null ? point.getZ() : Double.NaN;
        mM = point != null ? point.getM() : Double.NaN;
    }

    @Override
    public CoreGeometryBuilderType getObjectType() {
        return CoreGeometryBuilderType.POINTBUILDER;
    }

    @Override
    public CoreGeometry toGeometry() {
        return CorePoint.createWithZMSpatialReference(mX, mY, mZ, mM, getSpatialReference());
    }
}
