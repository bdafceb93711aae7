/*
 * Wraps a core blend renderer as a raster renderer; when addToCache is true, the wrapper registers
 * itself in Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A blend renderer, as the core keeps it.
 */
public class BlendRenderer internal constructor(
    internal val coreBlendRenderer: CoreBlendRenderer,
    addToCache: Boolean
) : RasterRenderer(coreBlendRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreBlendRenderer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreBlendRenderer, BlendRenderer>(::BlendRenderer)
}
