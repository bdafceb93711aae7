package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.SubtypeSublayer
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.layers.coreElementForSubtypeSublayer
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.coreElementForGraphicsOverlay

/**
 * Something the geometry editor can snap to: a feature layer, a subtype sublayer or a graphics
 * overlay.
 */
public interface SnapSource

/**
 * Convert a [SnapSource] into a [CoreElementType] to be used when creating
 * [CoreVector] or [CoreArray] objects.
 */
internal fun SnapSource.coreElementType(): CoreElementType {
    // SubtypeSublayer and GraphicsOverlay are tested before Layer, so a value matching more than
    // one branch takes the more specific element type.
    return when (this) {
        is SubtypeSublayer -> CoreElementType.SUBTYPESUBLAYER
        is GraphicsOverlay -> CoreElementType.GRAPHICSOVERLAY
        is Layer -> CoreElementType.LAYER
        else -> throw UnsupportedOperationException("Cannot convert SnapSource to CoreElementType.")
    }
}

/**
 * Get a [CoreElementType] that represents all of the items in this [Iterable].
 */
internal fun Iterable<SnapSource>.coreElementType(): CoreElementType {
    // Only the first item decides the type for the whole collection, and later items are not
    // checked against it here. An empty collection gives VARIANT.
    return firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
}

/**
 * Create a [CoreArray] out of this [Iterable].
 */
internal fun Iterable<SnapSource>.createCoreArray(): CoreArray {
    val coreElementType = coreElementType()
    val converted = when (coreElementType) {
        // toPublicClass accepts FeatureLayer but no other Layer, so any other Layer subclass
        // throws UnsupportedOperationException here.
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.SUBTYPESUBLAYER -> map { it.toPublicClass<SubtypeSublayer>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        // Reached only for an empty collection, because a single item either maps to a concrete
        // type or throws. The result is an empty list.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<SnapSource> to a CoreArray.")
    }
    return converted.createCoreArray(coreElementType())
}

/**
 * Create a [CoreVector] out of this [Iterable].
 */
internal fun Iterable<SnapSource>.createCoreVector(): CoreVector {
    // Follows the same first-item rule and throws the same exceptions as createCoreArray.
    val coreElementType = coreElementType()
    val converted = when (coreElementType) {
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.SUBTYPESUBLAYER -> map { it.toPublicClass<SubtypeSublayer>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<SnapSource> to a CoreVector.")
    }
    return converted.createCoreVector(coreElementType())
}

/**
 * Get a [CoreElement] object from this [SnapSource].
 */
internal val SnapSource.coreElement: CoreElement
    get() = when (val coreSnapSource = this) {
        is SubtypeSublayer -> coreSnapSource.coreElementForSubtypeSublayer
        is GraphicsOverlay -> coreSnapSource.coreElementForGraphicsOverlay
        is Layer -> coreSnapSource.coreElementForLayer
        else -> throw UnsupportedOperationException("Cannot convert SnapSource to CoreElement")
    }

/**
 * Get a public class that derives from [SnapSource] from this [SnapSource].
 */
internal fun <T> SnapSource.toPublicClass(): T {
    // Only SubtypeSublayer, GraphicsOverlay and FeatureLayer are accepted. Any other SnapSource
    // throws.
    return when (this) {
        is SubtypeSublayer -> this as T
        is GraphicsOverlay -> this as T
        is FeatureLayer -> this as T
        else -> throw UnsupportedOperationException("Cannot convert SnapSource to a public class")
    }
}
