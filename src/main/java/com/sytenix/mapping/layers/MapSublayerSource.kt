package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A map source of a sublayer, as the core keeps it.
 */
public class MapSublayerSource internal constructor(
    internal val coreMapSublayerSource: CoreMapSublayerSource
) : SublayerSource(coreMapSublayerSource) {

    internal object Factory : WrappingFactory<CoreMapSublayerSource, MapSublayerSource>(::MapSublayerSource)
}
