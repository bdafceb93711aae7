/*
 * Wraps a core WFS feature table as a FeatureTable, passing false to the base class, with a
 * companion Factory that builds the wrappers.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A WFS feature table, as the core keeps it.
 */
public class WfsFeatureTable internal constructor(
    internal val coreWFSFeatureTable: CoreWFSFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreWFSFeatureTable, false) {

    init {
        // With addToCache true, the wrapper is handed to Factory.cache.
        if (addToCache) Factory.cache(coreWFSFeatureTable, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreWFSFeatureTable, WfsFeatureTable>(::WfsFeatureTable)
}
