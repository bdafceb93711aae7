/*
 * Gives the sealed FillSymbolLayer a concrete class for plain core fill layers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

public class FillSymbolLayerImpl(coreFillSymbolLayer: CoreFillSymbolLayer) : FillSymbolLayer(coreFillSymbolLayer)
