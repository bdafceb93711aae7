/*
 * Wraps a core unknown layer as a public Layer whose clones and cache registration go through the
 * companion factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreUnknownLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An unknown layer, as the core keeps it.
 */
public class UnknownLayer internal constructor(
    internal val coreUnknownLayer: CoreUnknownLayer,
    addToCache: Boolean
) : Layer(coreUnknownLayer) {

    init {
        if (addToCache) Factory.cache(coreUnknownLayer, this)
    }

    /**
     * A null from the factory for the cloned core object surfaces as NullPointerException.
     */
    override fun clone(): UnknownLayer =
        Factory.convertToPublic(coreUnknownLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreUnknownLayer, UnknownLayer>(::UnknownLayer)
}
