/*
 * Wraps a core GeoPackage feature table, and the constructor caches the wrapper in the companion
 * Factory only when addToCache is true.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreGeoPackageFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A geo package feature table, as the core keeps it.
 */
public class GeoPackageFeatureTable internal constructor(
    internal val coreGeoPackageFeatureTable: CoreGeoPackageFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreGeoPackageFeatureTable, false) {

    /**
     * FeatureTable is given false, so this init is where the caching happens.
     */
    init {
        if (addToCache) Factory.cache(coreGeoPackageFeatureTable, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreGeoPackageFeatureTable, GeoPackageFeatureTable>(::GeoPackageFeatureTable)
}
