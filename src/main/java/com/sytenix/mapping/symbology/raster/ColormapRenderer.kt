/*
 * Wraps a core colormap renderer as a raster renderer; when addToCache is true, the wrapper
 * registers itself in Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A colormap renderer, as the core keeps it.
 */
public class ColormapRenderer internal constructor(
    internal val coreColormapRenderer: CoreColormapRenderer,
    addToCache: Boolean
) : RasterRenderer(coreColormapRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreColormapRenderer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreColormapRenderer, ColormapRenderer>(::ColormapRenderer)
}
