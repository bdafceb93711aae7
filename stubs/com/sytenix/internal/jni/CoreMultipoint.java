/*
 * Keeps the given list itself for pointList beside an immutable collection; extentOf takes the
 * smallest and largest x and y, so points (1,5) and (3,2) give 1,2 to 3,5, and no points leave
 * every bound NaN.
 */
package com.sytenix.internal.jni;

import java.util.List;

/** Stand-in for the map SDK's native core multipoint (the core library is not available): an ordered set of points. */
public class CoreMultipoint extends CoreGeometry {
    private final CoreImmutablePointCollection mPoints;
    private final List<CorePoint> mPointList;

    CoreMultipoint(List<CorePoint> points, CoreSpatialReference spatialReference) {
        super(spatialReference);
        this.mPointList = points;
        this.mPoints = new CoreImmutablePointCollection(points, spatialReference);
    }

    List<CorePoint> pointList() {
        return mPointList;
    }

    public CoreImmutablePointCollection getPoints() {
        return mPoints;
    }

    @Override
    public CoreGeometryType getObjectType() {
        return CoreGeometryType.MULTIPOINT;
    }

    @Override
    public boolean getIsEmpty() {
        return mPointList.isEmpty();
    }

    @Override
    public CoreEnvelope getExtent() {
        return extentOf(mPointList, getSpatialReference());
    }

    static CoreEnvelope extentOf(List<CorePoint> points, CoreSpatialReference spatialReference) {
        double xMin = Double.NaN, yMin = Double.NaN, xMax = Double.NaN, yMax = Double.NaN;
        for (CorePoint p : points) {
            xMin = Double.isNaN(xMin) ? p.getX() : Math.min(xMin, p.getX());
            yMin = Double.isNaN(yMin) ? p.getY() : Math.min(yMin, p.getY());
            xMax = Double.isNaN(xMax) ? p.getX() : Math.max(xMax, p.getX());
            yMax = Double.isNaN(yMax) ? p.getY() : Math.max(yMax, p.getY());
        }
        return new CoreEnvelope(xMin, yMin, xMax, yMax, null, null, null, null, spatialReference);
    }
}
