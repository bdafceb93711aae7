package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol of a kind this SDK does not support; its JSON is kept.
 */
public class UnsupportedSymbol internal constructor(internal val coreUnsupportedSymbol: CoreUnsupportedSymbol) : Symbol(coreUnsupportedSymbol) {

    override fun clone(): UnsupportedSymbol = Factory.convertToPublic(coreUnsupportedSymbol.clone() as CoreUnsupportedSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreUnsupportedSymbol, UnsupportedSymbol>(::UnsupportedSymbol)
}
