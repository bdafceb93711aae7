package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTileCache

/**
 * A tile cache, as the core keeps it.
 */
public class TileCache internal constructor(
    internal val coreTileCache: CoreTileCache
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core TileCache; a TileCache always has one. */
        public fun convertToPublic(coreTileCache: CoreTileCache): TileCache = TileCache(coreTileCache)
    }
}
