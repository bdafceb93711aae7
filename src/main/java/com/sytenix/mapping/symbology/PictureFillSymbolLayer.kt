package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A picture fill symbol layer, as the core keeps it.
 */
public class PictureFillSymbolLayer internal constructor(internal val corePictureFillSymbolLayer: CorePictureFillSymbolLayer) :
    FillSymbolLayer(corePictureFillSymbolLayer) {

    internal object Factory : WrappingFactory<CorePictureFillSymbolLayer, PictureFillSymbolLayer>(::PictureFillSymbolLayer)
}
