package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship

/**
 * A spatial relationship type between a specified polygon and a scene layer.
 */
public sealed class SceneLayerPolygonFilterSpatialRelationship(internal val coreSceneLayerPolygonFilterSpatialRelationship: CoreSceneLayerPolygonFilterSpatialRelationship) {

    /**
     * Return features disjoint with the containing geometry.
     */
    public object Disjoint : SceneLayerPolygonFilterSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT)

    /**
     * Return features that are contained by the containing geometry.
     */
    public object Contains : SceneLayerPolygonFilterSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS)

    /**
     * Maps core values back to the singleton public objects and is the inverse of
     * coreSceneLayerPolygonFilterSpatialRelationship.
     */
    internal object Factory {
        fun convertToPublic(coreSceneLayerPolygonFilterSpatialRelationship: CoreSceneLayerPolygonFilterSpatialRelationship): SceneLayerPolygonFilterSpatialRelationship {
            // Any core value other than DISJOINT or CONTAINS throws IllegalArgumentException.
            // Because the spatialRelationship getter calls this, a new core value needs a branch
            // here.
            return when (coreSceneLayerPolygonFilterSpatialRelationship) {
                CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT -> Disjoint
                CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS -> Contains
                else -> throw IllegalArgumentException("Could not convert internal CoreSceneLayerPolygonFilterSpatialRelationship enum value to public type.")
            }
        }
    }
}
