package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core polyline builder (the core library is not available). */
public class CorePolylineBuilder extends CoreMultipartBuilder {
    public CorePolylineBuilder(CoreSpatialReference spatialReference) {
        super(spatialReference);
    }

    public CorePolylineBuilder(CorePolyline polyline) {
        super(polyline != null ? polyline.getSpatialReference() : null);
        replaceParts(polyline);
    }

    public void replaceGeometry(CorePolyline polyline) {
        replaceParts(polyline);
    }

    @Override
    public CoreGeometryBuilderType getObjectType() {
        return CoreGeometryBuilderType.POLYLINEBUILDER;
    }

    @Override
    public CoreGeometry toGeometry() {
        return new CorePolyline(immutableParts(), getSpatialReference());
    }
}
