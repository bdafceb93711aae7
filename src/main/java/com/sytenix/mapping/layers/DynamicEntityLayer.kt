/*
 * Wraps a core dynamic entity layer as a Layer and takes its PopupSource members by delegation to
 * a PopupSourceImpl built from the same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDynamicEntityLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl

/**
 * A layer that draws the dynamic entities of a dynamic entity data source.
 */
public class DynamicEntityLayer internal constructor(
    internal val coreDynamicEntityLayer: CoreDynamicEntityLayer,
    addToCache: Boolean
) : Layer(coreDynamicEntityLayer), PopupSource by PopupSourceImpl(coreDynamicEntityLayer) {

    /**
     * The wrapper is handed to Factory.cache only for a true addToCache, after the Layer
     * constructor has run.
     */
    init {
        if (addToCache) Factory.cache(coreDynamicEntityLayer, this)
    }

    /**
     * The core layer is copied and then wrapped; the !! throws NullPointerException if Factory
     * returns no wrapper.
     */
    override fun clone(): DynamicEntityLayer =
        Factory.convertToPublic(coreDynamicEntityLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreDynamicEntityLayer, DynamicEntityLayer>(::DynamicEntityLayer)
}
