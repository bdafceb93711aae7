/*
 * Wraps a core point cloud layer as a public Layer; the companion factory takes the init block's
 * cache registration and maps cloned core objects back to wrappers.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A point cloud layer, as the core keeps it.
 */
public class PointCloudLayer internal constructor(
    internal val corePointCloudLayer: CorePointCloudLayer,
    addToCache: Boolean
) : Layer(corePointCloudLayer) {

    init {
        if (addToCache) Factory.cache(corePointCloudLayer, this)
    }

    override fun clone(): PointCloudLayer =
        Factory.convertToPublic(corePointCloudLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CorePointCloudLayer, PointCloudLayer>(::PointCloudLayer)
}
