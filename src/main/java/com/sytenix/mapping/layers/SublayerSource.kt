package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSource

/**
 * The base class for custom sources for a map image sublayer or a feature layer. There are five types
 * of sublayer sources: table sublayer sources, table join sublayer sources, table query sublayer
 * sources, raster sublayer sources, and map sublayer sources.
 */
public sealed class SublayerSource(internal val coreSublayerSource: CoreSublayerSource) {

    /**
     * The sublayer source type used to determine the actual class type when entering Kotlin-verse.
     */
    internal val objectType: SublayerSourceType
        get() = SublayerSourceType.Factory.convertToPublic(coreSublayerSource.objectType)

    /**
     * Chooses the concrete subclass from the core object type; see SublayerSourceFactory for the
     * null and unknown cases.
     */
    internal object Factory : SublayerSourceFactory()
}
