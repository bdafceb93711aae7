/*
 * Defines the popup source contract and the internal bridge that hands sources to the core layer.
 * Each conversion first identifies a source's concrete class through a chain of type checks. For a
 * collection, only the first element decides the core element type, and every element is then cast
 * to the matching public class. The resulting list is passed, together with that type, to the
 * platform's array or vector builder. The coreElement property uses the same class dispatch to
 * fetch the single core element behind one source.
 */
package com.sytenix.mapping.popup

import com.sytenix.data.FeatureTable
import com.sytenix.data.SubtypeSubtable
import com.sytenix.data.coreElementForFeatureTable
import com.sytenix.data.coreElementForSubtypeSubtable
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.ArcGISSublayer
import com.sytenix.mapping.layers.DynamicEntityLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.RasterLayer
import com.sytenix.mapping.layers.coreElementForArcGISSublayer
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.reduction.AggregationFeatureReduction
import com.sytenix.mapping.reduction.coreElementForAggregationFeatureReduction
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.coreElementForGraphicsOverlay

/**
 * A PopupSource returns a PopupDefinition used to produce a popup when a user
 * taps or clicks a GeoElement.
 *
 * @see PopupDefinition
 * @see PopupElement
 * @see PopupField
 */
public interface PopupSource {

    /**
     * The `PopupDefinition` used as a template for creating popups.
     */
    public var popupDefinition: PopupDefinition?


    /**
     * Returns `true` if popups are enabled.
     */
    public var isPopupEnabled: Boolean
}

/** Maps a popup source to the core element type of its concrete class. */
internal fun PopupSource.coreElementType(): CoreElementType =
    when (this) {
        is ArcGISSublayer -> CoreElementType.ARCGISSUBLAYER
        is AggregationFeatureReduction -> CoreElementType.AGGREGATIONFEATUREREDUCTION
        is FeatureTable -> CoreElementType.FEATURETABLE
        is GraphicsOverlay -> CoreElementType.GRAPHICSOVERLAY
        is Layer -> CoreElementType.LAYER
        is SubtypeSubtable -> CoreElementType.SUBTYPESUBTABLE
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElementType.")
    }

/** Uses the element type of the first popup source, or `VARIANT` when the iterable is empty. */
internal fun Iterable<PopupSource>.coreElementType(): CoreElementType =
    firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Builds a core array whose element type comes from the first source; for example, a list starting
 * with a GraphicsOverlay is tagged GRAPHICSOVERLAY and every entry is cast as a GraphicsOverlay.
 */
internal fun Iterable<PopupSource>.createCoreArray(): CoreArray {
    val collection: List<Any> = when (coreElementType()) {
        // toPublicClass returns the same object, so each branch only fixes the type argument used
        // for the mapped list.
        CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
        CoreElementType.AGGREGATIONFEATUREREDUCTION -> map { it.toPublicClass<AggregationFeatureReduction>() }
        CoreElementType.FEATURETABLE -> map { it.toPublicClass<FeatureTable>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        // Any Layer is tagged LAYER, but among layers toPublicClass accepts only
        // DynamicEntityLayer, FeatureLayer and RasterLayer and throws
        // UnsupportedOperationException for other layer classes.
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.SUBTYPESUBTABLE -> map { it.toPublicClass<SubtypeSubtable>() }
        // An empty iterable lands here, giving an empty list tagged VARIANT; map copies the
        // sources unchanged.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<PopupSource> to a CoreArray.")
    }
    // Recomputes the type from the same first element, so it matches the branch taken above.
    return collection.createCoreArray(coreElementType())
}

/**
 * Same dispatch as createCoreArray, but the list is handed to the vector builder instead.
 */
internal fun Iterable<PopupSource>.createCoreVector(): CoreVector {
    val collection: List<Any> = when (coreElementType()) {
        CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
        CoreElementType.AGGREGATIONFEATUREREDUCTION -> map { it.toPublicClass<AggregationFeatureReduction>() }
        CoreElementType.FEATURETABLE -> map { it.toPublicClass<FeatureTable>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.SUBTYPESUBTABLE -> map { it.toPublicClass<SubtypeSubtable>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<PopupSource> to a CoreVector.")
    }
    // The type passed here is again the first element's, so an empty source list yields an empty
    // VARIANT vector.
    return collection.createCoreVector(coreElementType())
}

/**
 * Resolves the single core element behind one source by delegating to the per-class accessor; a
 * source of none of the six checked classes throws UnsupportedOperationException.
 */
internal val PopupSource.coreElement: CoreElement
    get() = when (this) {
        is ArcGISSublayer -> coreElementForArcGISSublayer
        is AggregationFeatureReduction -> coreElementForAggregationFeatureReduction
        is FeatureTable -> coreElementForFeatureTable
        is GraphicsOverlay -> coreElementForGraphicsOverlay
        is Layer -> coreElementForLayer
        is SubtypeSubtable -> coreElementForSubtypeSubtable
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElement")
    }

/** Casts the popup source to its concrete public class. */
@Suppress("UNCHECKED_CAST")
internal fun <T> PopupSource.toPublicClass(): T =
    when (this) {
        is ArcGISSublayer -> this as T
        is AggregationFeatureReduction -> this as T
        is FeatureTable -> this as T
        is GraphicsOverlay -> this as T
        is DynamicEntityLayer -> this as T
        is FeatureLayer -> this as T
        is RasterLayer -> this as T
        is SubtypeSubtable -> this as T
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to a public class")
    }
