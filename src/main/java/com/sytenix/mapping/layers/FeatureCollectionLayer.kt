/*
 * Wraps a core feature collection layer as a Layer; the init block registers the wrapper with
 * Factory only when addToCache is true.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A feature collection layer, as the core keeps it.
 */
public class FeatureCollectionLayer internal constructor(
    internal val coreFeatureCollectionLayer: CoreFeatureCollectionLayer,
    addToCache: Boolean
) : Layer(coreFeatureCollectionLayer) {

    init {
        if (addToCache) Factory.cache(coreFeatureCollectionLayer, this)
    }

    /**
     * Copies the core layer, then wraps the copy through Factory; the !! throws
     * NullPointerException on a null result.
     */
    override fun clone(): FeatureCollectionLayer =
        Factory.convertToPublic(coreFeatureCollectionLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreFeatureCollectionLayer, FeatureCollectionLayer>(::FeatureCollectionLayer)
}
