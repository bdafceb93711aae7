/*
 * Bridges ApiKeyResource objects to the core types used underneath: element types, arrays,
 * vectors, single elements and casts to public classes. Only ServiceFeatureTable and Layer are
 * supported here, and any other resource throws UnsupportedOperationException. A collection's
 * element type is taken from its first item alone, so createCoreArray and createCoreVector assume
 * that every item is of that kind.
 */
@file:JvmName("ApiKeyResourceKt")

package com.sytenix

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.data.getCoreElementForServiceFeatureTable
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.BasemapStylesService
import com.sytenix.mapping.layers.ArcGISSceneLayer
import com.sytenix.mapping.layers.ArcGISTiledLayer
import com.sytenix.mapping.layers.ArcGISVectorTiledLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.getCoreElementForLayer
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesTask
import com.sytenix.tasks.geocode.LocatorTask
import com.sytenix.tasks.geodatabase.GeodatabaseSyncTask
import com.sytenix.tasks.networkanalysis.ClosestFacilityTask
import com.sytenix.tasks.networkanalysis.RouteTask
import com.sytenix.tasks.networkanalysis.ServiceAreaTask
import com.sytenix.tasks.tilecache.ExportTileCacheTask

/**
 * Gets the [CoreElementType] of the items of an Iterable<[ApiKeyResource]>, taken from its first item,
 * or [CoreElementType.VARIANT] if it is empty.
 */
internal fun Iterable<ApiKeyResource>.coreElementType(): CoreElementType {
    // Only the first item is read. For example, [ServiceFeatureTable, Layer] gives
    // SERVICEFEATURETABLE, and an empty iterable gives VARIANT.
    val element = firstOrNull()
    return element?.coreElementType() ?: CoreElementType.VARIANT
}

/**
 * Associates the given [ApiKeyResource] with a CoreElementType.
 */
internal fun ApiKeyResource.coreElementType(): CoreElementType {
    // Resources such as Basemap or the task classes throw here, even though toPublicClass accepts
    // them.
    return when (this) {
        is ServiceFeatureTable -> CoreElementType.SERVICEFEATURETABLE
        is Layer -> CoreElementType.LAYER
        else -> throw UnsupportedOperationException("Cannot convert ApiKeyResource to CoreElementType.")
    }
}

/**
 * Create a CoreArray from an Iterable<ApiKeyResource>.
 */
internal fun Iterable<ApiKeyResource>.createCoreArray(): CoreArray {
    // coreElementType() runs twice, once for this branch and once for the argument below. Both
    // calls read the same first item, so the two results agree.
    return when (coreElementType()) {
        // Each item is cast to ServiceFeatureTable. A later item of another class fails that cast
        // with ClassCastException.
        CoreElementType.SERVICEFEATURETABLE -> map { it.toPublicClass<ServiceFeatureTable>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        // This branch is reached only for empty input, because a non-empty iterable either gets
        // one of the two types above or throws first.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<ApiKeyResource> to a CoreArray.")
    }.createCoreArray(coreElementType())
}

/**
 * Create a CoreVector from an Iterable<ApiKeyResource>.
 */
internal fun Iterable<ApiKeyResource>.createCoreVector(): CoreVector {
    // This mirrors createCoreArray, with the same first-item rule and the same cast failures, but
    // it builds a CoreVector.
    return when (coreElementType()) {
        CoreElementType.SERVICEFEATURETABLE -> map { it.toPublicClass<ServiceFeatureTable>() }
        CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<ApiKeyResource> to a CoreVector.")
    }.createCoreVector(coreElementType())

}

/**
 * Returns the [CoreElement] object associated with this ApiKeyResource.
 */
internal val ApiKeyResource.coreElement: CoreElement get() {
    // Each kind hands off to its own helper, so supporting another resource kind means adding a
    // branch here and in coreElementType.
    return when (this) {
        is ServiceFeatureTable -> getCoreElementForServiceFeatureTable()
        is Layer -> getCoreElementForLayer()
        else -> throw UnsupportedOperationException("Cannot convert ApiKeyResource to CoreElement")
    }
}

/**
 * Casts this [ApiKeyResource] to its public class type.
 */
internal inline fun <reified T>ApiKeyResource.toPublicClass(): T {
    // The matched class only gates entry; the reified cast is always to T. For example, an
    // ArcGISTiledLayer with T = ServiceFeatureTable throws ClassCastException. A Layer whose class
    // is not one of the three listed layer classes throws UnsupportedOperationException, even on
    // the LAYER path.
    when (this) {
        is Basemap -> return this as T
        is BasemapStylesService-> return this as T
        is ClosestFacilityTask-> return this as T
        is ExportTileCacheTask-> return this as T
        is ExportVectorTilesTask-> return this as T
        is ServiceFeatureTable -> return this as T
        is GeodatabaseSyncTask -> return this as T
        is ArcGISSceneLayer -> return this as T
        is ArcGISTiledLayer -> return this as T
        is ArcGISVectorTiledLayer -> return this as T
        is LocatorTask -> return this as T
        is RouteTask -> return this as T
        is ServiceAreaTask -> return this as T
        else -> throw UnsupportedOperationException("Cannot convert ApiKeyResource to a public class")
    }
}
