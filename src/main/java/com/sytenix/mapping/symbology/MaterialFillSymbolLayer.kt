package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMaterialFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A material fill symbol layer, as the core keeps it.
 */
public class MaterialFillSymbolLayer internal constructor(internal val coreMaterialFillSymbolLayer: CoreMaterialFillSymbolLayer) :
    FillSymbolLayer(coreMaterialFillSymbolLayer) {

    internal object Factory : WrappingFactory<CoreMaterialFillSymbolLayer, MaterialFillSymbolLayer>(::MaterialFillSymbolLayer)
}
