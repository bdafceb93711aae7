package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol made of other symbols drawn one over the other.
 */
public class CompositeSymbol internal constructor(internal val coreCompositeSymbol: CoreCompositeSymbol) : Symbol(coreCompositeSymbol) {

    override fun clone(): CompositeSymbol = Factory.convertToPublic(coreCompositeSymbol.clone() as CoreCompositeSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreCompositeSymbol, CompositeSymbol>(::CompositeSymbol)
}
