/*
 * Wraps a core subtype feature layer as a public Layer, optionally caching the wrapper against its
 * core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A subtype feature layer, as the core keeps it.
 */
public class SubtypeFeatureLayer internal constructor(
    internal val coreSubtypeFeatureLayer: CoreSubtypeFeatureLayer,
    addToCache: Boolean
) : Layer(coreSubtypeFeatureLayer) {

    init {
        if (addToCache) Factory.cache(coreSubtypeFeatureLayer, this)
    }

    /**
     * Clones on the core side first, then converts the copy through the factory; !! turns a null
     * result into a NullPointerException.
     */
    override fun clone(): SubtypeFeatureLayer =
        Factory.convertToPublic(coreSubtypeFeatureLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>(::SubtypeFeatureLayer)
}
