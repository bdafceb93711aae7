/*
 * Wraps a core MGRS grid as a Grid, optionally caching the wrapper in its factory.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreMGRSGrid
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An MGRS grid, as the core keeps it.
 */
public class MgrsGrid internal constructor(
    internal val coreMGRSGrid: CoreMGRSGrid,
    addToCache: Boolean
) : Grid(coreMGRSGrid) {

    /**
     * With addToCache false, construction leaves the cache untouched.
     */
    init {
        if (addToCache) Factory.cache(coreMGRSGrid, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreMGRSGrid, MgrsGrid>(::MgrsGrid)
}
