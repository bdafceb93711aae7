package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core scene layer polygon filter (the core library is not available): the values it was given, kept. */
public class CoreSceneLayerPolygonFilter {
    private CoreVector mPolygons;
    private CoreSceneLayerPolygonFilterSpatialRelationship mSpatialRelationship;

    public CoreSceneLayerPolygonFilter(CoreVector polygons, CoreSceneLayerPolygonFilterSpatialRelationship spatialRelationship) {
        this.mPolygons = polygons;
        this.mSpatialRelationship = spatialRelationship;
    }

    public CoreVector getPolygons() {
        return mPolygons;
    }

    public CoreSceneLayerPolygonFilterSpatialRelationship getSpatialRelationship() {
        return mSpatialRelationship;
    }

    public void setSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship value) {
        this.mSpatialRelationship = value;
    }
}
