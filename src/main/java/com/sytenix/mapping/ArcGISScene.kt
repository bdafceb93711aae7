/*
 * Wraps a core scene and registers the wrapper in the factory's weak cache, so converting the same
 * core scene again returns this wrapper while it lives.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An ArcGIS scene, as the core keeps it.
 */
public class ArcGISScene internal constructor(
    internal val coreScene: CoreScene,
    addToCache: Boolean
) : GeoModel(coreScene) {

    init {
        // The factory's convertToPublic builds with true, so each wrapper it creates becomes the
        // cached one.
        if (addToCache) Factory.cache(coreScene, this)
    }

    /**
     * A cloned core scene is a different key, so the cache lookup misses and the factory builds
     * and caches a fresh wrapper.
     */
    override fun clone(): ArcGISScene =
        Factory.convertToPublic(coreScene.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreScene, ArcGISScene>(::ArcGISScene)
}
