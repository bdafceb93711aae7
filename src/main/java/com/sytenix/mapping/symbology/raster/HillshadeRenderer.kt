/*
 * Wraps a core hillshade renderer as a raster renderer; when addToCache is true, the new wrapper
 * registers itself in Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A hillshade renderer, as the core keeps it.
 */
public class HillshadeRenderer internal constructor(
    internal val coreHillshadeRenderer: CoreHillshadeRenderer,
    addToCache: Boolean
) : RasterRenderer(coreHillshadeRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreHillshadeRenderer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreHillshadeRenderer, HillshadeRenderer>(::HillshadeRenderer)
}
