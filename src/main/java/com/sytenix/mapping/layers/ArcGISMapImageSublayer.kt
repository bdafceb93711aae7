/*
 * Wraps a core map image sublayer as an ArcGISSublayer and registers the wrapper with Factory when
 * asked to; clone wraps a copy of the core sublayer.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A sublayer of an [ArcGISMapImageLayer], as the core keeps it.
 */
public class ArcGISMapImageSublayer internal constructor(
    internal val coreArcGISMapImageSublayer: CoreArcGISMapImageSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreArcGISMapImageSublayer) {

    init {
        if (addToCache) Factory.cache(coreArcGISMapImageSublayer, this)
    }

    /**
     * The cast throws ClassCastException if the core clone is not a CoreArcGISMapImageSublayer,
     * and the !! throws on a null wrap.
     */
    override fun clone(): ArcGISMapImageSublayer =
        Factory.convertToPublic(coreArcGISMapImageSublayer.clone() as CoreArcGISMapImageSublayer)!!

    internal object Factory : WrapperCachingFactory<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer>(::ArcGISMapImageSublayer)
}
