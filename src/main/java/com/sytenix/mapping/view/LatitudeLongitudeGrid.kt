/*
 * Wraps a core latitude longitude grid as a Grid and, when asked, registers the wrapper with its
 * caching factory.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A latitude longitude grid, as the core keeps it.
 */
public class LatitudeLongitudeGrid internal constructor(
    internal val coreLatitudeLongitudeGrid: CoreLatitudeLongitudeGrid,
    addToCache: Boolean
) : Grid(coreLatitudeLongitudeGrid) {

    /**
     * With addToCache true, the wrapper is cached during construction, before any caller gets it.
     */
    init {
        if (addToCache) Factory.cache(coreLatitudeLongitudeGrid, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreLatitudeLongitudeGrid, LatitudeLongitudeGrid>(::LatitudeLongitudeGrid)
}
