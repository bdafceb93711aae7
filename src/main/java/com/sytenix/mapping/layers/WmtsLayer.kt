/*
 * Wraps a core WMTS layer as a public ImageTiledLayer, caching the wrapper in its factory when
 * addToCache is true; it overrides no clone.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A WMTS layer, as the core keeps it.
 */
public class WmtsLayer internal constructor(
    internal val coreWMTSLayer: CoreWMTSLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreWMTSLayer) {

    init {
        if (addToCache) Factory.cache(coreWMTSLayer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreWMTSLayer, WmtsLayer>(::WmtsLayer)
}
