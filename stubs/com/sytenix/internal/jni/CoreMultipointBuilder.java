/*
 * Changeable points for a multipoint; replaceGeometry starts a new collection holding the
 * multipoint's points, and toGeometry copies the list, so later edits to the builder's list don't
 * reach a built multipoint.
 */
package com.sytenix.internal.jni;

import java.util.ArrayList;

/** Stand-in for the map SDK's native core multipoint builder (the core library is not available). */
public class CoreMultipointBuilder extends CoreGeometryBuilder {
    private CoreMutablePointCollection mPoints;

    public CoreMultipointBuilder(CoreSpatialReference spatialReference) {
        super(spatialReference);
        mPoints = new CoreMutablePointCollection(spatialReference);
    }

    public CoreMultipointBuilder(CoreMultipoint multipoint) {
        this(multipoint != null ? multipoint.getSpatialReference() : null);
        replaceGeometry(multipoint);
    }

    public CoreMutablePointCollection getPoints() {
        return mPoints;
    }

    public void setPoints(CoreMutablePointCollection points) {
        mPoints = points;
    }

    public void replaceGeometry(CoreMultipoint multipoint) {
        mPoints = new CoreMutablePointCollection(getSpatialReference());
        if (multipoint != null) {
            mPoints.mPoints.addAll(multipoint.pointList());
        }
    }

    @Override
    public CoreGeometryBuilderType getObjectType() {
        return CoreGeometryBuilderType.MULTIPOINTBUILDER;
    }

    @Override
    public CoreGeometry toGeometry() {
        return new CoreMultipoint(new ArrayList<>(mPoints.mPoints), getSpatialReference());
    }
}
