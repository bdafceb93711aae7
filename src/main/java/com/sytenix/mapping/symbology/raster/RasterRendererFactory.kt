/*
 * Wraps a core raster renderer in its public class by reading the type the core object reports and
 * passing it to the factory of the matching renderer class. The plain base type goes to the
 * inherited conversion from WrappingFactory, which was given the RasterRendererImpl constructor. A
 * null input gives null, as does a type with no branch.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.jni.CoreRasterRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Factory for [RasterRenderer]
 *
 * @see [RasterRenderer]
 */
public open class RasterRendererFactory :
    WrappingFactory<CoreRasterRenderer, RasterRenderer>(::RasterRendererImpl) {

    /**
     * Converts a core object to a public object by dispatching to the factory
     * of its concrete renderer type.
     */
    override fun convertToPublic(coreObject: CoreRasterRenderer?): RasterRenderer? =
        coreObject?.let {
            // Each cast relies on objectType matching the core object's real class, or it throws
            // ClassCastException. The !! turns a null from a subclass factory into
            // NullPointerException.
            when (it.objectType) {
                CoreRasterRendererType.BLENDRENDERER -> BlendRenderer.Factory.convertToPublic(
                    it as CoreBlendRenderer
                )!!

                CoreRasterRendererType.COLORMAPRENDERER -> ColormapRenderer.Factory.convertToPublic(
                    it as CoreColormapRenderer
                )!!

                CoreRasterRendererType.HILLSHADERENDERER -> HillshadeRenderer.Factory.convertToPublic(
                    it as CoreHillshadeRenderer
                )!!

                // Only this branch skips a cast, since the argument already has the base core
                // type.
                CoreRasterRendererType.RASTERRENDERER -> super.convertToPublic(it)

                CoreRasterRendererType.RGBRENDERER -> RgbRenderer.Factory.convertToPublic(
                    it as CoreRGBRenderer
                )!!

                CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer.Factory.convertToPublic(
                    it as CoreStretchRenderer
                )!!

                else -> null
            }
        }
}
