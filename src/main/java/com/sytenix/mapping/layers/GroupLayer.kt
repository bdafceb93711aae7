/*
 * Wraps a core group layer as a Layer, registering the wrapper at construction when asked to and
 * wrapping a core copy on clone.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A group layer, as the core keeps it.
 */
public class GroupLayer internal constructor(
    internal val coreGroupLayer: CoreGroupLayer,
    addToCache: Boolean
) : Layer(coreGroupLayer) {

    init {
        if (addToCache) Factory.cache(coreGroupLayer, this)
    }

    /**
     * The !! throws if Factory returns null.
     */
    override fun clone(): GroupLayer =
        Factory.convertToPublic(coreGroupLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreGroupLayer, GroupLayer>(::GroupLayer)
}
