/*
 * Wraps a core RGB renderer as a raster renderer; when addToCache is true, the wrapper registers
 * itself in Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A rgb renderer, as the core keeps it.
 */
public class RgbRenderer internal constructor(
    internal val coreRGBRenderer: CoreRGBRenderer,
    addToCache: Boolean
) : RasterRenderer(coreRGBRenderer) {

    init {
        // Callers passing false skip registration.
        if (addToCache) Factory.cache(coreRGBRenderer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreRGBRenderer, RgbRenderer>(::RgbRenderer)
}
