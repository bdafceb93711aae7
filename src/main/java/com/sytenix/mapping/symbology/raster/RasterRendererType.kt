package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRendererType

/**
 * The type of a [RasterRenderer].
 *
 * @see [RasterRenderer]
 */
public sealed class RasterRendererType(
    internal val coreRasterRendererType: CoreRasterRendererType
) {

    /**
     * A blend renderer.
     */
    public object BlendRenderer : RasterRendererType(CoreRasterRendererType.BLENDRENDERER)

    /**
     * A colormap renderer.
     */
    public object ColormapRenderer : RasterRendererType(CoreRasterRendererType.COLORMAPRENDERER)

    /**
     * Unlike RasterRendererFactory, which returns null for an unknown core type, this throws
     * IllegalArgumentException for any core value not listed.
     */
    public object Factory {
        /**
         * Converts a [CoreRasterRendererType] to a [RasterRendererType].
         *
         * @param coreRasterRendererType the core raster renderer type to convert.
         * @return the converted public raster renderer type.
         */
        public fun convertToPublic(
            coreRasterRendererType: CoreRasterRendererType
        ): RasterRendererType =
            when (coreRasterRendererType) {
                // Inside this class, names such as RasterRenderer and BlendRenderer resolve to the
                // nested type objects, not to the renderer classes of the same name in this
                // package.
                CoreRasterRendererType.RASTERRENDERER -> RasterRenderer
                CoreRasterRendererType.BLENDRENDERER -> BlendRenderer
                CoreRasterRendererType.COLORMAPRENDERER -> ColormapRenderer
                CoreRasterRendererType.HILLSHADERENDERER -> HillshadeRenderer
                CoreRasterRendererType.RGBRENDERER -> RgbRenderer
                CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer
                else -> throw IllegalArgumentException("Could not convert internal CoreRasterRendererType enum value to public type.")
            }
    }

    /**
     * A hillshade renderer.
     */
    public object HillshadeRenderer : RasterRendererType(CoreRasterRendererType.HILLSHADERENDERER)

    /**
     * The base class.
     */
    public object RasterRenderer : RasterRendererType(CoreRasterRendererType.RASTERRENDERER)

    /**
     * An RGB renderer.
     */
    public object RgbRenderer : RasterRendererType(CoreRasterRendererType.RGBRENDERER)

    /**
     * A stretch renderer.
     */
    public object StretchRenderer : RasterRendererType(CoreRasterRendererType.STRETCHRENDERER)
}
