package com.sytenix.mapping

import com.sytenix.data.Feature
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.Graphic
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityObservation

/**
 * An element of a map or scene that has a geometry and attributes: a feature, a graphic, a dynamic
 * entity or one of its observations.
 */
public interface GeoElement {

    /** The attributes of the element, by attribute name. */
    public val attributes: Map<String, Any?>

    /** The geometry of the element, or null if it has none. */
    public val geometry: Geometry?
}

/**
 * The core element of a geo element, by its kind. Any other kind throws.
 */
internal val GeoElement.coreElement: CoreElement
    get() = when (this) {
        is Feature -> CoreElement.fromFeature(coreFeature)
        is Graphic -> CoreElement.fromGraphic(coreGraphic)
        is DynamicEntity -> CoreElement.fromDynamicEntity(coreDynamicEntity)
        is DynamicEntityObservation -> CoreElement.fromDynamicEntityObservation(coreDynamicEntityObservation)
        else -> throw UnsupportedOperationException("Cannot convert GeoElement to CoreElement")
    }
