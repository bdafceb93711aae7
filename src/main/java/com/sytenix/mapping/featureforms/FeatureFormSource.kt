/*
 * Converts feature form sources (subtype sublayers, feature tables, layers and subtype subtables)
 * into the core element types, elements, arrays and vectors used on the native side. A
 * collection's element type is taken from its first item. Each item is then cast to the matching
 * public class, and the list is passed on together with that same type. In every type check the
 * first matching branch wins.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.SubtypeSubtable
import com.sytenix.data.coreElementForArcGISFeatureTable
import com.sytenix.data.coreElementForSubtypeSubtable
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

/**
 * Something a feature form can be made from: a table or layer that carries a feature form
 * definition.
 */
public interface FeatureFormSource {

    /** The feature form definition of this source. */
    public val featureFormDefinition: FeatureFormDefinition
}

/**
 * Returns the core element type that matches the concrete kind of this feature form source.
 */
internal fun FeatureFormSource.coreElementType(): CoreElementType {
    // An object matching more than one branch gets the earlier one. Any source outside these four
    // kinds throws UnsupportedOperationException.
    return when (this) {
        is SubtypeSublayer -> CoreElementType.SUBTYPESUBLAYER
        is ArcGISFeatureTable -> CoreElementType.ARCGISFEATURETABLE
        is Layer -> CoreElementType.LAYER
        is SubtypeSubtable -> CoreElementType.SUBTYPESUBTABLE
        else -> throw UnsupportedOperationException("Cannot convert FeatureFormSource to CoreElementType.")
    }
}

internal fun Iterable<FeatureFormSource>.coreElementType(): CoreElementType {
    // An empty iterable gives VARIANT. Otherwise only the first item decides, so a list of two
    // ArcGISFeatureTable items gives ARCGISFEATURETABLE, and a mixed list still takes the first
    // item's type.
    return firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
}

internal fun Iterable<FeatureFormSource>.createCoreArray(): CoreArray {
    // The single-item conversion never returns VARIANT, so the VARIANT branch is only reached for
    // an empty iterable and maps nothing.
    val set = when (coreElementType()) {
        // toPublicClass casts to a generic T, which is erased at runtime, so this cast is not
        // checked against SubtypeSublayer here.
        CoreElementType.SUBTYPESUBLAYER -> map { it.toPublicClass<SubtypeSublayer>() }
        CoreElementType.ARCGISFEATURETABLE -> map { it.toPublicClass<ArcGISFeatureTable>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.SUBTYPESUBTABLE -> map { it.toPublicClass<SubtypeSubtable>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureFormSource> to a CoreArray.")
    }
    // The element type is computed again from the first item, so the core array is typed to match
    // the cast list.
    return set.createCoreArray(coreElementType())
}

/**
 * Follows the same steps as createCoreArray but builds a CoreVector.
 */
internal fun Iterable<FeatureFormSource>.createCoreVector(): CoreVector {
    val set = when (coreElementType()) {
        CoreElementType.SUBTYPESUBLAYER -> map { it.toPublicClass<SubtypeSublayer>() }
        CoreElementType.ARCGISFEATURETABLE -> map { it.toPublicClass<ArcGISFeatureTable>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.SUBTYPESUBTABLE -> map { it.toPublicClass<SubtypeSubtable>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureFormSource> to a CoreVector.")
    }
    return set.createCoreVector(coreElementType())
}

/**
 * The branches are checked in the same order as the single-item coreElementType, so a source's
 * element and its type come from the same branch.
 */
internal val FeatureFormSource.coreElement: CoreElement
    get() = when(this) {
        is SubtypeSublayer -> coreElementForSubtypeSublayer
        is ArcGISFeatureTable -> coreElementForArcGISFeatureTable
        is Layer -> coreElementForLayer
        is SubtypeSubtable -> coreElementForSubtypeSubtable
        else -> throw UnsupportedOperationException("Cannot convert FeatureFormSource to CoreElement")
    }

/**
 * Only these four kinds pass, and each is returned as T unchanged. Any other source throws
 * UnsupportedOperationException.
 */
internal fun <T : Any> FeatureFormSource.toPublicClass(): T = when (this) {
    is SubtypeSublayer -> this as T
    is ArcGISFeatureTable -> this as T
    is FeatureLayer -> this as T
    is SubtypeSubtable -> this as T
    else -> throw UnsupportedOperationException("Cannot convert FeatureFormSource to a public class")
}
