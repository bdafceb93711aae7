/*
 * Wraps a core map image layer as an ImageAdjustmentLayer and gets its Refreshable members by
 * delegation to a RefreshableImpl built on the same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An ArcGIS map image layer, as the core keeps it.
 */
public class ArcGISMapImageLayer internal constructor(
    internal val coreArcGISMapImageLayer: CoreArcGISMapImageLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreArcGISMapImageLayer), Refreshable by RefreshableImpl(coreArcGISMapImageLayer) {

    init {
        if (addToCache) Factory.cache(coreArcGISMapImageLayer, this)
    }

    /**
     * The clone is a new wrapper around the core copy, and the !! throws if Factory returns null.
     */
    override fun clone(): ArcGISMapImageLayer =
        Factory.convertToPublic(coreArcGISMapImageLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreArcGISMapImageLayer, ArcGISMapImageLayer>(::ArcGISMapImageLayer)
}
