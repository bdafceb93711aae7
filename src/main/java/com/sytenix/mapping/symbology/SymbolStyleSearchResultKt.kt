@file:JvmName("SymbolStyleSearchResultKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 *  @suppress
 */
public val SymbolStyleSearchResult.coreElementForSymbolStyleSearchResult: CoreElement
    get() = CoreElement.fromSymbolStyleSearchResult(coreSymbolStyleSearchResult)
