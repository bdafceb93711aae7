/*
 * Wraps a core ENC layer as a Layer, registering the wrapper at construction when asked to and
 * wrapping a core copy on clone.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An ENC layer, as the core keeps it.
 */
public class EncLayer internal constructor(
    internal val coreENCLayer: CoreENCLayer,
    addToCache: Boolean
) : Layer(coreENCLayer) {

    init {
        if (addToCache) Factory.cache(coreENCLayer, this)
    }

    /**
     * The !! throws if no wrapper comes back.
     */
    override fun clone(): EncLayer =
        Factory.convertToPublic(coreENCLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreENCLayer, EncLayer>(::EncLayer)
}
