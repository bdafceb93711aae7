package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Convenience extension property to access the core element of a symbol layer. This is essentially
 * `CoreElement.fromSymbolLayer(this.coreSymbolLayer)`.
 */
internal val SymbolLayer.coreElementForSymbolLayer: CoreElement
    get() = CoreElement.fromSymbolLayer(coreSymbolLayer)
