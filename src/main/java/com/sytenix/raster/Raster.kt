package com.sytenix.raster

import com.sytenix.internal.jni.CoreRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A raster, as the core keeps it.
 */
public class Raster internal constructor(
    internal val coreRaster: CoreRaster
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRaster, Raster>(::Raster)
}
