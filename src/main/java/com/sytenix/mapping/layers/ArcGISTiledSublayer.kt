package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a tiled sublayer in the service layer stored by specifying the URI.
 *
 */
public class ArcGISTiledSublayer internal constructor(
    internal val coreArcGISTiledSublayer: CoreArcGISTiledSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreArcGISTiledSublayer) {

    /**
     * Only an instance built with addToCache set registers itself with Factory under its core
     * sublayer.
     */
    init {
        if (addToCache) Factory.cache(coreArcGISTiledSublayer, this)
    }

    /** Creates a deep copy of this ArcGISTiledSublayer instance. */
    override fun clone(): ArcGISTiledSublayer {
        // The core clone is a separate object, so Factory gives it its own wrapper. If the
        // conversion returns null, the !! throws NullPointerException.
        return Factory.convertToPublic(coreArcGISTiledSublayer.clone() as CoreArcGISTiledSublayer)!!
    }

    /**
     * The constructor reference receives the core object and the addToCache flag.
     */
    internal object Factory : WrapperCachingFactory<CoreArcGISTiledSublayer, ArcGISTiledSublayer>(::ArcGISTiledSublayer)
}
