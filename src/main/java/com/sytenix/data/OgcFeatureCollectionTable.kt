/*
 * Wraps a core OGC feature collection table as a FeatureTable, passing false as the base class's
 * second argument; the companion Factory builds these wrappers through the internal constructor.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An OGC feature collection table, as the core keeps it.
 */
public class OgcFeatureCollectionTable internal constructor(
    internal val coreOGCFeatureCollectionTable: CoreOGCFeatureCollectionTable,
    addToCache: Boolean
) : FeatureTable(coreOGCFeatureCollectionTable, false) {

    init {
        // With addToCache true, the new wrapper is registered with Factory under its core table.
        if (addToCache) Factory.cache(coreOGCFeatureCollectionTable, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable>(::OgcFeatureCollectionTable)
}
