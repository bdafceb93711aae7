/*
 * Wraps a core dimension layer as a Layer, with optional registration at construction and a clone
 * that wraps a copy of the core layer.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A dimension layer, as the core keeps it.
 */
public class DimensionLayer internal constructor(
    internal val coreDimensionLayer: CoreDimensionLayer,
    addToCache: Boolean
) : Layer(coreDimensionLayer) {

    init {
        // With a false flag, Factory.cache is not called.
        if (addToCache) Factory.cache(coreDimensionLayer, this)
    }

    override fun clone(): DimensionLayer =
        Factory.convertToPublic(coreDimensionLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreDimensionLayer, DimensionLayer>(::DimensionLayer)
}
