package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSceneLayerPolygonFilterSpatialRelationship (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSceneLayerPolygonFilterSpatialRelationship {
    CONTAINS(0),
    DISJOINT(1);

    private final int mValue;

    CoreSceneLayerPolygonFilterSpatialRelationship(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSceneLayerPolygonFilterSpatialRelationship fromValue(int value) {
        for (CoreSceneLayerPolygonFilterSpatialRelationship v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerPolygonFilterSpatialRelationship.values()");
    }
}
