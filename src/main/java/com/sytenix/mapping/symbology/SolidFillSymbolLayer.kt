package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A solid fill symbol layer, as the core keeps it.
 */
public class SolidFillSymbolLayer internal constructor(internal val coreSolidFillSymbolLayer: CoreSolidFillSymbolLayer) :
    FillSymbolLayer(coreSolidFillSymbolLayer) {

    internal object Factory : WrappingFactory<CoreSolidFillSymbolLayer, SolidFillSymbolLayer>(::SolidFillSymbolLayer)
}
