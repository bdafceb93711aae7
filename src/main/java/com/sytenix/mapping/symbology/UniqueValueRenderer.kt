/*
 * Wraps a core unique value renderer; when addToCache is true, the new wrapper registers itself in
 * Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An unique value renderer, as the core keeps it.
 */
public class UniqueValueRenderer internal constructor(
    internal val coreUniqueValueRenderer: CoreUniqueValueRenderer,
    addToCache: Boolean
) : Renderer(coreUniqueValueRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreUniqueValueRenderer, this)
    }

    /**
     * Clones at the core and gets the wrapper through Factory; !! throws if none comes back.
     */
    override fun clone(): UniqueValueRenderer =
        Factory.convertToPublic(coreUniqueValueRenderer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreUniqueValueRenderer, UniqueValueRenderer>(::UniqueValueRenderer)
}
