/*
 * Links public FeatureSet objects to the core layer by choosing the core element and element type
 * for each of four concrete subtypes; any other receiver throws UnsupportedOperationException. The
 * collection helpers choose one element type for the whole iterable from its first element, narrow
 * each item to that subtype, and pass the list and the type to the platform array or vector
 * builder.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray as createPlatformCoreArray
import com.sytenix.internal.platformextensions.createCoreVector as createPlatformCoreVector
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingFeatureSet

internal val FeatureSet.coreElement: CoreElement
    get() {
        return when (this) {
            is FeatureQueryResult -> coreElementForFeatureQueryResult
            is FeatureCollectionTable -> coreElementForFeatureCollectionTable
            is GeoprocessingFeatureSet -> coreElementForGeoprocessingFeatureSet
            is RelatedFeatureQueryResult -> coreElementForRelatedFeatureQueryResult
            else -> throw UnsupportedOperationException("Cannot convert FeatureSet to CoreElement")
        }
    }

internal fun FeatureSet.coreElementType(): CoreElementType {
    return when (this) {
        is FeatureQueryResult -> CoreElementType.FEATUREQUERYRESULT
        is FeatureCollectionTable -> CoreElementType.FEATURECOLLECTIONTABLE
        is GeoprocessingFeatureSet -> CoreElementType.GEOPROCESSINGFEATURESET
        is RelatedFeatureQueryResult -> CoreElementType.RELATEDFEATUREQUERYRESULT
        else -> throw UnsupportedOperationException("Cannot convert FeatureSet to CoreElementType.")
    }
}

/**
 * This only narrows the static type: the cast is unchecked, so T is taken from the caller, and the
 * when rejects only receivers outside the four subtypes.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> FeatureSet.toPublicClass(): T {
    return when (this) {
        is FeatureQueryResult -> this as T
        is FeatureCollectionTable -> this as T
        is GeoprocessingFeatureSet -> this as T
        is RelatedFeatureQueryResult -> this as T
        else -> throw UnsupportedOperationException("Cannot convert FeatureSet to a public class")

    }
}

/**
 * Only the first element decides the type, and an empty iterable yields VARIANT.
 */
internal fun Iterable<FeatureSet>.coreElementType(): CoreElementType {
    val value = firstOrNull()
    return value?.coreElementType() ?: CoreElementType.VARIANT
}

internal fun Iterable<FeatureSet>.createCoreArray(): CoreArray {
    // For example, two FeatureQueryResult items give FEATUREQUERYRESULT, are mapped into a
    // List<FeatureQueryResult>, and the array is built with that type.
    val collection = when (coreElementType()) {
        CoreElementType.FEATUREQUERYRESULT -> map {
            it.toPublicClass<FeatureQueryResult>()
        }
        CoreElementType.FEATURECOLLECTIONTABLE -> map {
            it.toPublicClass<FeatureCollectionTable>()
        }
        CoreElementType.GEOPROCESSINGFEATURESET -> map {
            it.toPublicClass<GeoprocessingFeatureSet>()
        }
        CoreElementType.RELATEDFEATUREQUERYRESULT -> map {
            it.toPublicClass<RelatedFeatureQueryResult>()
        }
        // This is reached only for an empty iterable, because a non-empty one yields one of the
        // four subtypes or throws.
        CoreElementType.VARIANT -> this.toList()
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureSet> to a CoreArray.")
    }.let {
        // coreElementType() runs here on the original receiver, not on the mapped list, so it
        // gives the same type as the when above.
        it.createPlatformCoreArray(coreElementType())
    }
    return collection
}

internal fun Iterable<FeatureSet>.createCoreVector(): CoreVector {
    // Same dispatch as createCoreArray, but it ends in the platform vector builder.
    val collection = when (coreElementType()) {
        CoreElementType.FEATUREQUERYRESULT -> map {
            it.toPublicClass<FeatureQueryResult>()
        }
        CoreElementType.FEATURECOLLECTIONTABLE -> map {
            it.toPublicClass<FeatureCollectionTable>()
        }
        CoreElementType.GEOPROCESSINGFEATURESET -> map {
            it.toPublicClass<GeoprocessingFeatureSet>()
        }
        CoreElementType.RELATEDFEATUREQUERYRESULT -> map {
            it.toPublicClass<RelatedFeatureQueryResult>()
        }
        CoreElementType.VARIANT -> this.toList()
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureSet> to a CoreVector.")
    }.let {
        it.createPlatformCoreVector(coreElementType())
    }
    return collection
}
