/*
 * Swaps x and y bounds given in reverse, so xMin 5 with xMax 2 is kept as 2 and 5; the m arguments
 * are dropped, and equals and hashCode compare only x, y and spatial reference.
 */
package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core envelope (the core library is not available): a
 * rectangle by its minimum and maximum x and y (and z and m when given), kept normalized.
 */
public class CoreEnvelope extends CoreGeometry {
    private final double mXMin;
    private final double mYMin;
    private final double mXMax;
    private final double mYMax;
    private final Double mZMin;
    private final Double mZMax;

    public CoreEnvelope(double xMin, double yMin, double xMax, double yMax, Double zMin, Double zMax, Double mMin,
            Double mMax, CoreSpatialReference spatialReference) {
        super(spatialReference);
        this.mXMin = Math.min(xMin, xMax);
        this.mYMin = Math.min(yMin, yMax);
        this.mXMax = Math.max(xMin, xMax);
        this.mYMax = Math.max(yMin, yMax);
        this.mZMin = zMin;
        this.mZMax = zMax;
    }

    public double getXMin() {
        return mXMin;
    }

    public double getYMin() {
        return mYMin;
    }

    public double getXMax() {
        return mXMax;
    }

    public double getYMax() {
        return mYMax;
    }

    public CorePoint getCenter() {
        return new CorePoint((mXMin + mXMax) / 2, (mYMin + mYMax) / 2, getSpatialReference());
    }

    @Override
    public boolean getHasZ() {
        return mZMin != null;
    }

    @Override
    public CoreGeometryType getObjectType() {
        return CoreGeometryType.ENVELOPE;
    }

    @Override
    public boolean getIsEmpty() {
        return Double.isNaN(mXMin) || Double.isNaN(mYMin);
    }

    @Override
    public CoreEnvelope getExtent() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CoreEnvelope)) {
            return false;
        }
        CoreEnvelope e = (CoreEnvelope) other;
        return mXMin == e.mXMin && mYMin == e.mYMin && mXMax == e.mXMax && mYMax == e.mYMax
                && Objects.equals(getSpatialReference(), e.getSpatialReference());
    }

    @Override
    public int hashCode() {
        return Objects.hash(mXMin, mYMin, mXMax, mYMax, getSpatialReference());
    }
}
