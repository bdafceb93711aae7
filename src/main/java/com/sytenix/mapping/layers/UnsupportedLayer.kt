/*
 * Wraps a core unsupported layer as a public Layer, caching the wrapper only when addToCache is
 * true.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreUnsupportedLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An unsupported layer, as the core keeps it.
 */
public class UnsupportedLayer internal constructor(
    internal val coreUnsupportedLayer: CoreUnsupportedLayer,
    addToCache: Boolean
) : Layer(coreUnsupportedLayer) {

    init {
        if (addToCache) Factory.cache(coreUnsupportedLayer, this)
    }

    /**
     * Copies the core layer, then asks the factory for that copy's wrapper; !! rejects null.
     */
    override fun clone(): UnsupportedLayer =
        Factory.convertToPublic(coreUnsupportedLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreUnsupportedLayer, UnsupportedLayer>(::UnsupportedLayer)
}
