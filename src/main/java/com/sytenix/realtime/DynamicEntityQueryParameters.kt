package com.sytenix.realtime

import com.sytenix.data.SpatialRelationship
import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters for querying observations from a queryable dynamic entity data source.
 */
public class DynamicEntityQueryParameters internal constructor(
    internal val coreDynamicEntityQueryParameters: CoreDynamicEntityQueryParameters
) {

    /**
     * Creates parameters backed by a new core object, so every property starts from the core
     * defaults.
     */
    public constructor() : this(
        coreDynamicEntityQueryParameters = CoreDynamicEntityQueryParameters()
    )

    /**
     * Holds the wrapper that was last set or read, so the getter returns that same instance. It is
     * filled from the core when null.
     */
    private var _geometry: Geometry? = null

    /**
     * The geometry to use to find features that intersect with the geometry and satisfy [whereClause].
     */
    public var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreDynamicEntityQueryParameters.geometry)
            .also { _geometry = it }
        set(value) {
            // Cache and core are updated together so a read never returns a stale geometry.
            // Setting null clears both, and the next read goes back to the core.
            _geometry = value
            coreDynamicEntityQueryParameters.geometry = value?.coreGeometry
        }

    /**
     * The spatial relationship to use to find features that satisfy [whereClause] along with [geometry].
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreDynamicEntityQueryParameters.spatialRelationship)
        set(value) {
            coreDynamicEntityQueryParameters.spatialRelationship = value.coreSpatialRelationship
        }

    /**
     * Created on first access and reused, so every read of trackIds returns the same list object.
     */
    private var _trackIds: MutableListImpl<String>? = null

    /**
     * The track identifiers to filter entity results by, in conjunction with [whereClause].
     */
    public val trackIds: MutableList<String>
        get() = _trackIds ?: coreDynamicEntityQueryParameters.trackIds.convertToPublic<String>().also { _trackIds = it }

    /**
     * The where clause to use to find entities.
     */
    public var whereClause: String
        get() = coreDynamicEntityQueryParameters.whereClause
        set(value) {
            coreDynamicEntityQueryParameters.whereClause = value
        }

    internal object Factory :
        WrappingFactory<CoreDynamicEntityQueryParameters, DynamicEntityQueryParameters>(::DynamicEntityQueryParameters)
}
