package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayer

/**
 * A stroke symbol layer: the base of the [SolidStrokeSymbolLayer].
 */
public sealed class StrokeSymbolLayer(internal val coreStrokeSymbolLayer: CoreStrokeSymbolLayer) : SymbolLayer(coreStrokeSymbolLayer) {
    internal object Factory : StrokeSymbolLayerFactory()
}
