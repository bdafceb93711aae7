package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBasemap
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer

/**
 * A basemap: the layers drawn beneath the operational layers of a map.
 */
public class Basemap internal constructor(
    internal val coreBasemap: CoreBasemap,
    addToCache: Boolean
) {

    init {
        if (addToCache) Factory.cache(coreBasemap, this)
    }

    /**
     * Creates a basemap with a single base layer.
     *
     * @param baseLayer the layer drawn as the basemap
     */
    public constructor(baseLayer: Layer) : this(CoreBasemap(baseLayer.coreLayer), true)

    /**
     * Creates a basemap from a portal item (a web map whose basemap is used).
     *
     * @param item the item holding the basemap
     */
    public constructor(item: Item) : this(CoreBasemap(item.coreItem), true)

    internal object Factory : WrapperCachingFactory<CoreBasemap, Basemap>(::Basemap)
}
