package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRenderer

/**
 * An internal implementation of raster renderer that doesn't
 * have to be exposed to public.
 */
internal class RasterRendererImpl(
    coreRasterRenderer: CoreRasterRenderer
) : RasterRenderer(coreRasterRenderer)
