/*
 * Wraps a core mobile basemap layer as a Layer; construction registers the wrapper with Factory
 * only when addToCache is true.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A mobile basemap layer, as the core keeps it.
 */
public class MobileBasemapLayer internal constructor(
    internal val coreMobileBasemapLayer: CoreMobileBasemapLayer,
    addToCache: Boolean
) : Layer(coreMobileBasemapLayer) {

    init {
        if (addToCache) Factory.cache(coreMobileBasemapLayer, this)
    }

    /**
     * Copies the core layer, wraps the copy, and throws through the !! if no wrapper comes back.
     */
    override fun clone(): MobileBasemapLayer =
        Factory.convertToPublic(coreMobileBasemapLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreMobileBasemapLayer, MobileBasemapLayer>(::MobileBasemapLayer)
}
