@file:JvmName("SymbolStyleKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] associated with the [SymbolStyle].
 */
public val SymbolStyle.coreElementForSymbolStyle: CoreElement
    get() = CoreElement.fromSymbolStyle(coreSymbolStyle)
