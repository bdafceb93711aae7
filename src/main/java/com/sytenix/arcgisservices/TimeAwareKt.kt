/*
 * Converts TimeAware values into the native element form for single items and for collections. A
 * single item maps to a core element and to the LAYER element type only when it is a Layer, and
 * otherwise throws. A collection takes its element type from its first item, or VARIANT when it is
 * empty. The array and vector builders pick that type, cast each item through toPublicClass, and
 * hand the list and type to the platform helpers.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.ArcGISMapImageLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.KmlLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.RasterLayer
import com.sytenix.mapping.layers.WmsLayer
import com.sytenix.mapping.layers.coreElementForLayer

/**
 * Returns the [CoreElement] for this [TimeAware], which must be a [Layer].
 */
internal val TimeAware.coreElement: CoreElement
    get() {
        // Only layers have a core element, so any other implementer fails here.
        if (this !is Layer) {
            throw UnsupportedOperationException("Cannot convert TimeAware to CoreElement")
        }
        return coreElementForLayer
    }

/**
 * Returns the [CoreElementType] for this [TimeAware], which must be a [Layer].
 */
internal fun TimeAware.coreElementType(): CoreElementType {
    if (this is Layer) {
        return CoreElementType.LAYER
    } else {
        throw UnsupportedOperationException("Cannot convert TimeAware to CoreElementType.")
    }
}

/**
 * Returns the element type of the first item, or [CoreElementType.VARIANT] when empty.
 */
internal fun Iterable<TimeAware>.coreElementType(): CoreElementType {
    // Only the first item decides the type and later items are not checked, so a mixed list whose
    // first item is a Layer gets LAYER.
    val coreElementType = firstOrNull()?.coreElementType()
    return coreElementType ?: CoreElementType.VARIANT
}

/**
 * coreElementType() is evaluated twice, once to pick the mapping and once for the helper; both
 * read only the first item, so they agree.
 */
internal fun Iterable<TimeAware>.createCoreArray(): CoreArray =
    when (coreElementType()) {
        // Each item is cast, and a Layer outside the five types in toPublicClass throws there.
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        // This branch is reached only for an empty iterable, so the mapped list is empty.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<TimeAware> to a CoreArray.")
    }.createCoreArray(coreElementType())

internal fun Iterable<TimeAware>.createCoreVector(): CoreVector =
    when (coreElementType()) {
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<TimeAware> to a CoreVector.")
    }.createCoreVector(coreElementType())

/**
 * Returns this [TimeAware] as its concrete public layer type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> TimeAware.toPublicClass(): T {
    // Only five layer types pass, and the cast to T is unchecked, so a wrong T fails later at the
    // caller.
    return when (this) {
        is ArcGISMapImageLayer -> this
        is FeatureLayer -> this
        is RasterLayer -> this
        is WmsLayer -> this
        is KmlLayer -> this
        else -> throw UnsupportedOperationException("Cannot convert TimeAware to a public class")
    } as T
}
