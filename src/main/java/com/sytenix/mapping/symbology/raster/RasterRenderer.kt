package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRenderer

/**
 * Base class for raster imagery renderer.
 */
public sealed class RasterRenderer(
    internal val coreRasterRenderer: CoreRasterRenderer
) {

    /**
     * Dispatches on the core object's type, so callers get the concrete renderer subclass rather
     * than the base wrapper.
     */
    public object Factory : RasterRendererFactory()

    /**
     * Returns the [RasterRendererType] of the object instance.
     */
    internal val objectType: RasterRendererType
        get() = RasterRendererType.Factory.convertToPublic(coreRasterRenderer.objectType)
}
