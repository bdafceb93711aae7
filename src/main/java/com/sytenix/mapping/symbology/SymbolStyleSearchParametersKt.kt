@file:JvmName("SymbolStyleSearchParametersKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 *  @suppress
 */
public val SymbolStyleSearchParameters.coreElementForSymbolStyleSearchParameters: CoreElement
    get() = CoreElement.fromSymbolStyleSearchParameters(coreSymbolStyleSearchParameters)
