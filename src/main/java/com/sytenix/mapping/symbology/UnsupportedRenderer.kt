/*
 * Wraps a core unsupported renderer; when addToCache is true, the new wrapper registers itself in
 * Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An unsupported renderer, as the core keeps it.
 */
public class UnsupportedRenderer internal constructor(
    internal val coreUnsupportedRenderer: CoreUnsupportedRenderer,
    addToCache: Boolean
) : Renderer(coreUnsupportedRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreUnsupportedRenderer, this)
    }

    /**
     * Clones at the core and gets the wrapper through Factory; !! throws if none comes back.
     */
    override fun clone(): UnsupportedRenderer =
        Factory.convertToPublic(coreUnsupportedRenderer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreUnsupportedRenderer, UnsupportedRenderer>(::UnsupportedRenderer)
}
