/*
 * Wraps a core location viewshed, and the constructor registers the new wrapper in Factory's
 * cache, keyed by its core object, when addToCache is true.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A viewshed analysis from a location.
 */
public class LocationViewshed internal constructor(
    internal val coreLocationViewshed: CoreLocationViewshed,
    addToCache: Boolean
) : Viewshed(coreLocationViewshed) {

    /**
     * Runs after the Viewshed base constructor has finished.
     */
    init {
        if (addToCache) Factory.cache(coreLocationViewshed, this)
    }

    internal object Factory :
        WrapperCachingFactory<CoreLocationViewshed, LocationViewshed>({ core, addToCache -> LocationViewshed(core, addToCache) })
}
