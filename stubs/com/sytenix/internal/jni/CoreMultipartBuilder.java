package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's native core builder of polygons and polylines (the core library is not available). */
public abstract class CoreMultipartBuilder extends CoreGeometryBuilder {
    private CoreMutablePartCollection mParts;

    protected CoreMultipartBuilder(CoreSpatialReference spatialReference) {
        super(spatialReference);
        mParts = new CoreMutablePartCollection(spatialReference);
    }

    public CoreMutablePartCollection getParts() {
        return mParts;
    }

    public void setParts(CoreMutablePartCollection parts) {
        mParts = parts;
    }

    /** Adds the point to the last part (starting one if there is none); gives the point's index in that part. */
    public long addPoint(CorePoint point) {
        if (mParts.mParts.isEmpty()) {
            mParts.mParts.add(new CoreMutablePart(getSpatialReference()));
        }
        return mParts.mParts.get(mParts.mParts.size() - 1).addPoint(point);
    }

    public long addPointXY(double x, double y) {
        return addPoint(new CorePoint(x, y, getSpatialReference()));
    }

    public long addPointXYZ(double x, double y, double z) {
        return addPoint(new CorePoint(x, y, z, getSpatialReference()));
    }

    void replaceParts(CoreMultipart multipart) {
        mParts = new CoreMutablePartCollection(getSpatialReference());
        if (multipart != null) {
            mParts.mParts.addAll(multipart.mutableParts());
        }
    }

    List<CoreImmutablePart> immutableParts() {
        List<CoreImmutablePart> parts = new ArrayList<>();
        for (CoreMutablePart part : mParts.mParts) {
            parts.add(new CoreImmutablePart(part, getSpatialReference()));
        }
        return parts;
    }
}
