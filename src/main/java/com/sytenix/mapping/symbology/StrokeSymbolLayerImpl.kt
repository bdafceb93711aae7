/*
 * Concrete stroke layer that the stroke factory builds for plain core stroke layers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayer

internal class StrokeSymbolLayerImpl(coreStrokeSymbolLayer: CoreStrokeSymbolLayer) : StrokeSymbolLayer(coreStrokeSymbolLayer)
