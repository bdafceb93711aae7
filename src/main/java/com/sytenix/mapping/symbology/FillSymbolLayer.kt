package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

/**
 * A fill symbol layer. It is the super class for the
 * [MaterialFillSymbolLayer], [PictureFillSymbolLayer], [SolidFillSymbolLayer] and [HatchFillSymbolLayer] classes.
 */
public sealed class FillSymbolLayer(internal val coreFillSymbolLayer: CoreFillSymbolLayer) : SymbolLayer(coreFillSymbolLayer) {
    public object Factory : FillSymbolLayerFactory()

    /**
     * The copy is passed back through Factory so it comes out as its concrete subclass rather than
     * the sealed base type.
     */
    override fun clone(): FillSymbolLayer {
        return Factory.convertToPublic(coreFillSymbolLayer.clone() as CoreFillSymbolLayer)!!
    }

}
