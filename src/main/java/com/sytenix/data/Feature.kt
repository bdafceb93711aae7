package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement

/**
 * A feature of a [FeatureTable]: a geometry with attributes.
 */
public open class Feature internal constructor(
    internal val coreFeature: CoreFeature,
    addToCache: Boolean
) : GeoElement {

    init {
        if (addToCache) FeatureCache.cache(coreFeature, this)
    }

    private var _attributes: MutableDictionaryImpl<String, Any?>? = null

    /** The attributes of the feature, by field name. Converted once, then the same map is returned. */
    public override val attributes: MutableMap<String, Any?>
        get() = _attributes ?: coreFeature.attributes.convertToPublic<String, Any?>().also {
            _attributes = it
        }

    private var _geometry: Geometry? = null

    /** The geometry of the feature. Setting it updates the core feature too. */
    public override var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreFeature.geometry).also {
            _geometry = it
        }
        set(value) {
            _geometry = value
            coreFeature.geometry = value?.coreGeometry
        }

    private object FeatureCache : WrapperCachingFactory<CoreFeature, Feature>(::Feature)

    /**
     * Converts a core feature: an ArcGIS feature becomes an [ArcGISFeature], any other a [Feature].
     */
    internal object Factory {
        fun convertToPublic(coreObject: CoreFeature?): Feature? = when (coreObject) {
            null -> null
            is CoreArcGISFeature -> ArcGISFeature.Factory.convertToPublic(coreObject)
            else -> FeatureCache.convertToPublic(coreObject)
        }
    }
}
