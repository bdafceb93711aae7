/*
 * Wraps a core scene layer as a Layer; the init block registers the wrapper only when addToCache
 * is true, and clone wraps a core copy.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An ArcGIS scene layer, as the core keeps it.
 */
public class ArcGISSceneLayer internal constructor(
    internal val coreArcGISSceneLayer: CoreArcGISSceneLayer,
    addToCache: Boolean
) : Layer(coreArcGISSceneLayer) {

    init {
        if (addToCache) Factory.cache(coreArcGISSceneLayer, this)
    }

    override fun clone(): ArcGISSceneLayer =
        Factory.convertToPublic(coreArcGISSceneLayer.clone())!!

    /**
     * As a companion, Factory's members are reachable through the class name itself.
     */
    internal companion object Factory : WrapperCachingFactory<CoreArcGISSceneLayer, ArcGISSceneLayer>(::ArcGISSceneLayer)
}
