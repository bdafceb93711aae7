package com.sytenix.internal.jni;

import java.util.List;

/** Stand-in for the map SDK's native core polyline (the core library is not available): paths of segments. */
public class CorePolyline extends CoreMultipart {
    CorePolyline(List<CoreImmutablePart> parts, CoreSpatialReference spatialReference) {
        super(parts, spatialReference);
    }

    @Override
    public CoreGeometryType getObjectType() {
        return CoreGeometryType.POLYLINE;
    }
}
