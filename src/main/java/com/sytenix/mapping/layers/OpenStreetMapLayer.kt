/*
 * Wraps a core open street map layer as a public ServiceImageTiledLayer and, when asked, registers
 * the wrapper with its companion factory's cache.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An open street map layer, as the core keeps it.
 */
public class OpenStreetMapLayer internal constructor(
    internal val coreOpenStreetMapLayer: CoreOpenStreetMapLayer,
    addToCache: Boolean
) : ServiceImageTiledLayer(coreOpenStreetMapLayer) {

    init {
        // Runs after the superclass constructor; with addToCache false nothing is registered.
        if (addToCache) Factory.cache(coreOpenStreetMapLayer, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreOpenStreetMapLayer, OpenStreetMapLayer>(::OpenStreetMapLayer)
}
