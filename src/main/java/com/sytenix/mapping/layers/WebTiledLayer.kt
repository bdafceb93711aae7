package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer that draws tiles fetched from a web server whose URL follows a template with {level},
 * {row} and {col} (and optionally {subDomain}) parts.
 */
public class WebTiledLayer internal constructor(
    internal val coreWebTiledLayer: CoreWebTiledLayer,
    addToCache: Boolean
) : ServiceImageTiledLayer(coreWebTiledLayer) {

    init {
        if (addToCache) Factory.cache(coreWebTiledLayer, this)
    }

    /** The URL template of the tiles. */
    public val urlTemplate: String
        get() = coreWebTiledLayer.templateURI

    override fun clone(): WebTiledLayer =
        Factory.convertToPublic(coreWebTiledLayer.clone())!!

    public companion object {
        /**
         * Creates a web tiled layer from a URL template.
         *
         * @param urlTemplate the URL template of the tiles
         */
        public fun create(urlTemplate: String): WebTiledLayer =
            WebTiledLayer(CoreWebTiledLayer(urlTemplate), true)
    }

    internal object Factory : WrapperCachingFactory<CoreWebTiledLayer, WebTiledLayer>(::WebTiledLayer)
}
