/*
 * Wraps a core geodatabase feature table as an ArcGISFeatureTable; the companion Factory builds
 * these wrappers through the internal constructor.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A geodatabase feature table, as the core keeps it.
 */
public class GeodatabaseFeatureTable internal constructor(
    internal val coreGeodatabaseFeatureTable: CoreGeodatabaseFeatureTable,
    addToCache: Boolean
) : ArcGISFeatureTable(coreGeodatabaseFeatureTable) {

    init {
        // Only when addToCache is true is the new wrapper handed to Factory.cache under its core
        // table.
        if (addToCache) Factory.cache(coreGeodatabaseFeatureTable, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable>(::GeodatabaseFeatureTable)
}
