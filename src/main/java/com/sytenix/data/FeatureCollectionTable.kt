/*
 * Wraps a core feature collection table and, when addToCache is true, caches the wrapper in its
 * own companion Factory.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A feature collection table, as the core keeps it.
 */
public class FeatureCollectionTable internal constructor(
    internal val coreFeatureCollectionTable: CoreFeatureCollectionTable,
    addToCache: Boolean
) : FeatureTable(coreFeatureCollectionTable, false) {

    /**
     * FeatureTable is given false, so this init does the caching, into Factory.
     */
    init {
        if (addToCache) Factory.cache(coreFeatureCollectionTable, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreFeatureCollectionTable, FeatureCollectionTable>(::FeatureCollectionTable)
}
