@file:JvmName("SymbolKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * The core element created from the core symbol of this symbol.
 */
internal val Symbol.coreElementForSymbol: CoreElement
    get() = CoreElement.fromSymbol(coreSymbol)
