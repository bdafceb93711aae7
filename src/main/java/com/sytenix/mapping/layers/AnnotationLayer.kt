/*
 * Wraps a core annotation layer as a Layer and optionally registers the wrapper on construction;
 * clone copies the core layer and wraps the copy.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreAnnotationLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An annotation layer, as the core keeps it.
 */
public class AnnotationLayer internal constructor(
    internal val coreAnnotationLayer: CoreAnnotationLayer,
    addToCache: Boolean
) : Layer(coreAnnotationLayer) {

    init {
        if (addToCache) Factory.cache(coreAnnotationLayer, this)
    }

    /**
     * The !! throws NullPointerException if Factory returns null for the cloned core layer.
     */
    override fun clone(): AnnotationLayer =
        Factory.convertToPublic(coreAnnotationLayer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreAnnotationLayer, AnnotationLayer>(::AnnotationLayer)
}
