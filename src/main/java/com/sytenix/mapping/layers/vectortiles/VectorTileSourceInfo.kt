package com.sytenix.mapping.layers.vectortiles

import com.sytenix.internal.jni.CoreVectorTileSourceInfo

/**
 * A vector tile source info, as the core keeps it.
 */
public class VectorTileSourceInfo internal constructor(
    internal val coreVectorTileSourceInfo: CoreVectorTileSourceInfo
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core VectorTileSourceInfo; a VectorTileSourceInfo always has one. */
        public fun convertToPublic(coreVectorTileSourceInfo: CoreVectorTileSourceInfo): VectorTileSourceInfo = VectorTileSourceInfo(coreVectorTileSourceInfo)
    }
}
