/*
 * Wraps a core WMS layer as a public ImageAdjustmentLayer and hands Refreshable calls to a helper
 * built from the same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A WMS layer, as the core keeps it.
 */
public class WmsLayer internal constructor(
    internal val coreWMSLayer: CoreWMSLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreWMSLayer), Refreshable by RefreshableImpl(coreWMSLayer) {

    init {
        if (addToCache) Factory.cache(coreWMSLayer, this)
    }

    /**
     * The !! turns a null factory result into NullPointerException.
     */
    override fun clone(): WmsLayer =
        Factory.convertToPublic(coreWMSLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreWMSLayer, WmsLayer>(::WmsLayer)
}
