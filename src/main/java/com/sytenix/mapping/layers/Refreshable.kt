/*
 * Declares Refreshable with a nullable millisecond interval, plus internal helpers that turn
 * Refreshable values into core element types, arrays, vectors and elements. Layer is the only
 * implementer these helpers accept; any other throws UnsupportedOperationException. A collection
 * takes its element type from its first element.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Something whose data can be refreshed at an interval, such as a layer.
 */
public interface Refreshable {

    /** The time between refreshes in milliseconds, or null if it does not refresh. */
    public var refreshInterval: Long?
}

internal fun Refreshable.coreElementType(): CoreElementType = when(this) {
    is Layer -> CoreElementType.LAYER
    else -> throw UnsupportedOperationException("Cannot convert Refreshable to CoreElementType.")
}

/**
 * Only the first element is checked, so a mixed collection is typed by whatever comes first; an
 * empty one gives VARIANT.
 */
internal fun Iterable<Refreshable>.coreElementType() = firstOrNull()?.coreElementType()
        ?: CoreElementType.VARIANT

/**
 * For example, two FeatureLayers give LAYER, so each is cast to Layer before building the array;
 * an empty list stays empty and is built as VARIANT.
 */
internal fun Iterable<Refreshable>.createCoreArray() =
    when(coreElementType()) {
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<Refreshable> to a CoreArray.")
    }.createCoreArray(coreElementType())

internal fun Iterable<Refreshable>.createCoreVector() =
    when(coreElementType()) {
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<Refreshable> to a CoreVector.")
    }.createCoreVector(coreElementType())

internal val Refreshable.coreElement: CoreElement
    get() = when(this) {
        is Layer -> coreElementForLayer
        else -> throw UnsupportedOperationException("Cannot convert Refreshable to CoreElement")
    }

/**
 * The cast to T is unchecked; any Layer outside these four classes throws here even though
 * coreElementType reported LAYER.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Refreshable.toPublicClass() = when (this) {
    is ArcGISMapImageLayer -> this as T
    is ArcGISTiledLayer -> this as T
    is FeatureLayer -> this as T
    is WmsLayer -> this as T
    else -> throw UnsupportedOperationException("Cannot convert Refreshable to a public class")
}
