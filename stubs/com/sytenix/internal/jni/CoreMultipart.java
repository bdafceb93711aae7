/*
 * Keeps its parts in an immutable collection; mutableParts copies each part's points into new
 * changeable parts, and the extent spans every part's points, with all bounds NaN when there are
 * none.
 */
package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's native core multipart geometry (the core library is not available): a list of parts. */
public abstract class CoreMultipart extends CoreGeometry {
    private final CoreImmutablePartCollection mParts;

    CoreMultipart(List<CoreImmutablePart> parts, CoreSpatialReference spatialReference) {
        super(spatialReference);
        this.mParts = new CoreImmutablePartCollection(parts, spatialReference);
    }

    public CoreImmutablePartCollection getParts() {
        return mParts;
    }

    List<CoreMutablePart> mutableParts() {
        List<CoreMutablePart> parts = new ArrayList<>();
        for (CoreImmutablePart part : mParts.parts()) {
            CoreMutablePart copy = new CoreMutablePart(getSpatialReference());
            for (CorePoint point : part.points()) {
                copy.addPoint(point);
            }
            parts.add(copy);
        }
        return parts;
    }

    @Override
    public boolean getIsEmpty() {
        for (CoreImmutablePart part : mParts.parts()) {
            if (!part.getIsEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public CoreEnvelope getExtent() {
        List<CorePoint> points = new ArrayList<>();
        for (CoreImmutablePart part : mParts.parts()) {
            points.addAll(part.points());
        }
        return CoreMultipoint.extentOf(points, getSpatialReference());
    }
}
