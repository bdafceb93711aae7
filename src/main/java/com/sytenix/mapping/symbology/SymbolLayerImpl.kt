package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * Implementation for symbol layers that are not one of the supported subtypes.
 */
internal class SymbolLayerImpl(coreSymbolLayer: CoreSymbolLayer) : SymbolLayer(coreSymbolLayer)
