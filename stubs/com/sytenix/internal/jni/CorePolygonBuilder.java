package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core polygon builder (the core library is not available). */
public class CorePolygonBuilder extends CoreMultipartBuilder {
    public CorePolygonBuilder(CoreSpatialReference spatialReference) {
        super(spatialReference);
    }

    public CorePolygonBuilder(CorePolygon polygon) {
        super(polygon != null ? polygon.getSpatialReference() : null);
        replaceParts(polygon);
    }

    public void replaceGeometry(CorePolygon polygon) {
        replaceParts(polygon);
    }

    @Override
    public CoreGeometryBuilderType getObjectType() {
        return CoreGeometryBuilderType.POLYGONBUILDER;
    }

    @Override
    public CoreGeometry toGeometry() {
        return new CorePolygon(immutableParts(), getSpatialReference());
    }

    public CorePolyline toPolyline() {
        return new CorePolyline(immutableParts(), getSpatialReference());
    }
}
