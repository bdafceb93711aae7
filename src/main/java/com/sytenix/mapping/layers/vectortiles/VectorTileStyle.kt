package com.sytenix.mapping.layers.vectortiles

import com.sytenix.internal.jni.CoreVectorTileStyle

/**
 * A vector tile style, as the core keeps it.
 */
public class VectorTileStyle internal constructor(
    internal val coreVectorTileStyle: CoreVectorTileStyle
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core VectorTileStyle; a VectorTileStyle always has one. */
        public fun convertToPublic(coreVectorTileStyle: CoreVectorTileStyle): VectorTileStyle = VectorTileStyle(coreVectorTileStyle)
    }
}
