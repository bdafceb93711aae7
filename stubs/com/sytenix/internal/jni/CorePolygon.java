package com.sytenix.internal.jni;

import java.util.List;

/** Stand-in for the map SDK's native core polygon (the core library is not available): closed rings of segments. */
public class CorePolygon extends CoreMultipart {
    CorePolygon(List<CoreImmutablePart> parts, CoreSpatialReference spatialReference) {
        super(parts, spatialReference);
    }

    @Override
    public CoreGeometryType getObjectType() {
        return CoreGeometryType.POLYGON;
    }

    public CorePolyline toPolyline() {
        return new CorePolyline(getParts().parts(), getSpatialReference());
    }
}
