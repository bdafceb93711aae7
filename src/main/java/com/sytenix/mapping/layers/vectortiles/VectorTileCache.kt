package com.sytenix.mapping.layers.vectortiles

import com.sytenix.internal.jni.CoreVectorTileCache

/**
 * A vector tile cache, as the core keeps it.
 */
public class VectorTileCache internal constructor(
    internal val coreVectorTileCache: CoreVectorTileCache
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core VectorTileCache; a VectorTileCache always has one. */
        public fun convertToPublic(coreVectorTileCache: CoreVectorTileCache): VectorTileCache = VectorTileCache(coreVectorTileCache)
    }
}
