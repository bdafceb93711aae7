/*
 * Wraps a core class breaks renderer as a public Renderer, optionally caching the wrapper and
 * cloning through a core copy.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreClassBreaksRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A class breaks renderer, as the core keeps it.
 */
public class ClassBreaksRenderer internal constructor(
    internal val coreClassBreaksRenderer: CoreClassBreaksRenderer,
    addToCache: Boolean
) : Renderer(coreClassBreaksRenderer) {

    init {
        if (addToCache) Factory.cache(coreClassBreaksRenderer, this)
    }

    /**
     * The core renderer is copied first and the factory supplies the copy's wrapper; a null result
     * throws.
     */
    override fun clone(): ClassBreaksRenderer =
        Factory.convertToPublic(coreClassBreaksRenderer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreClassBreaksRenderer, ClassBreaksRenderer>(::ClassBreaksRenderer)
}
