/*
 * Wraps a core stretch renderer as a raster renderer; when addToCache is true, the wrapper
 * registers itself in Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A stretch renderer, as the core keeps it.
 */
public class StretchRenderer internal constructor(
    internal val coreStretchRenderer: CoreStretchRenderer,
    addToCache: Boolean
) : RasterRenderer(coreStretchRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreStretchRenderer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreStretchRenderer, StretchRenderer>(::StretchRenderer)
}
