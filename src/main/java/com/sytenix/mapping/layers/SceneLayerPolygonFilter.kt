package com.sytenix.mapping.layers

import com.sytenix.geometry.Polygon
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSceneLayerPolygonFilter
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A filter for scene layers to filter out the feature meshes within or outside polygons.
 *
 * @param polygons A list of polygons to filter.
 * @param spatialRelationship Filter spatial relationship
 * @param coreSceneLayerPolygonFilter core equivalent of this type. Setting null instead of valid instance of
 * `coreSceneLayerPolygonFilter` will result in the `SceneLayerPolygonFilter` not being initialized and
 * an error will be thrown. For details refer to the class documentation, documentation of the corresponding properties
 * and/or methods in this class.
 */
public class SceneLayerPolygonFilter
/**
 * Stores the given core filter as is. The public constructor below builds one from the polygons,
 * converted into a core vector of GEOMETRY elements, and the relationship.
 */
internal constructor(
    internal val coreSceneLayerPolygonFilter: CoreSceneLayerPolygonFilter,
) {
    /**
     * A filter for scene layers to filter out the feature meshes within or outside polygons.
     *
     * @param polygons A list of polygons to filter.
     * @param spatialRelationship Filter spatial relationship
     */
    public constructor(
        polygons: Iterable<Polygon>,
        spatialRelationship: SceneLayerPolygonFilterSpatialRelationship,
    ) : this(CoreSceneLayerPolygonFilter(
        polygons.createCoreVector(CoreElementType.GEOMETRY),
        spatialRelationship.coreSceneLayerPolygonFilterSpatialRelationship
    ))

    /** Caching variable for [polygons]. */
    private var _polygons: MutableListImpl<Polygon>? = null

    /** The list of polygons to filter. */
    public val polygons: List<Polygon>
        get() = _polygons ?: coreSceneLayerPolygonFilter.polygons.convertToPublic<Polygon>().also { _polygons = it }

    /**
     * The spatial relationship with the polygon to filter.
     */
    public var spatialRelationship: SceneLayerPolygonFilterSpatialRelationship
        get() = SceneLayerPolygonFilterSpatialRelationship.Factory.convertToPublic(coreSceneLayerPolygonFilter.spatialRelationship)
        set(value) {
            // Writes straight through to the core filter, so the getter shows the change at once.
            // Unlike polygons, whose list is converted on first read and then reused, nothing is
            // cached for this property.
            coreSceneLayerPolygonFilter.spatialRelationship = value.coreSceneLayerPolygonFilterSpatialRelationship
        }

    // Lets wrapping code build a SceneLayerPolygonFilter around an existing core instance through
    // the internal constructor.
    public object Factory : WrappingFactory<CoreSceneLayerPolygonFilter, SceneLayerPolygonFilter>(::SceneLayerPolygonFilter)
}
