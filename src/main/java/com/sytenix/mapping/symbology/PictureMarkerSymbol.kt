package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A marker symbol that draws a picture at the point.
 */
public class PictureMarkerSymbol internal constructor(internal val corePictureMarkerSymbol: CorePictureMarkerSymbol) : Symbol(corePictureMarkerSymbol) {

    /** The vertical offset of the picture from the point, in density-independent pixels. */
    public var offsetY: Float
        get() = corePictureMarkerSymbol.offsetY
        set(value) { corePictureMarkerSymbol.offsetY = value }

    public companion object {
        /**
         * Creates a PictureMarkerSymbol that draws [image] at the point.
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbol =
            PictureMarkerSymbol(CorePictureMarkerSymbol(image.coreImage))
    }

    override fun clone(): PictureMarkerSymbol = Factory.convertToPublic(corePictureMarkerSymbol.clone() as CorePictureMarkerSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CorePictureMarkerSymbol, PictureMarkerSymbol>(::PictureMarkerSymbol)
}
