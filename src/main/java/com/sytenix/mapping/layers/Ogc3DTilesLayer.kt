/*
 * Wraps a core OGC3D tiles layer as a public Layer, registering the wrapper with its companion
 * factory and producing clones through that factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOGC3DTilesLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An OGC3D tiles layer, as the core keeps it.
 */
public class Ogc3DTilesLayer internal constructor(
    internal val coreOGC3DTilesLayer: CoreOGC3DTilesLayer,
    addToCache: Boolean
) : Layer(coreOGC3DTilesLayer) {

    init {
        if (addToCache) Factory.cache(coreOGC3DTilesLayer, this)
    }

    /**
     * The !! throws NullPointerException if the factory yields null for the cloned core object.
     */
    override fun clone(): Ogc3DTilesLayer =
        Factory.convertToPublic(coreOGC3DTilesLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreOGC3DTilesLayer, Ogc3DTilesLayer>(::Ogc3DTilesLayer)
}
