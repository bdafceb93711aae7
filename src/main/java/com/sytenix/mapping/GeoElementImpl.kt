package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoElement

/**
 * A default implementation of [GeoElement] over a core geo element.
 */
internal class GeoElementImpl(internal val coreGeoElement: CoreGeoElement) : GeoElement {

    private var _attributes: MutableDictionaryImpl<String, Any?>? = null

    /** Converted once, then the same map is returned. */
    override val attributes: MutableMap<String, Any?>
        get() = _attributes ?: coreGeoElement.attributes.convertToPublic<String, Any?>().also {
            _attributes = it
        }

    /** A null geometry is not cached, so each read asks the core again. */
    private var _geometry: Geometry? = null
    override val geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreGeoElement.geometry).also {
            _geometry = it
        }
}
