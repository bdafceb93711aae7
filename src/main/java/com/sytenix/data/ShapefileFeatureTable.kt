/*
 * Wraps a core shapefile feature table as a FeatureTable, passing false to the base class; the
 * companion Factory creates these wrappers through the internal constructor.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreShapefileFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A shapefile feature table, as the core keeps it.
 */
public class ShapefileFeatureTable internal constructor(
    internal val coreShapefileFeatureTable: CoreShapefileFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreShapefileFeatureTable, false) {

    init {
        // Only when addToCache is true is the wrapper handed to Factory.cache under its core
        // table.
        if (addToCache) Factory.cache(coreShapefileFeatureTable, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreShapefileFeatureTable, ShapefileFeatureTable>(::ShapefileFeatureTable)
}
