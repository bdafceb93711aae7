/*
 * Wraps a core simple line symbol as a public Symbol, with Factory turning core objects into
 * wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A line symbol with a colour, width and style.
 */
public class SimpleLineSymbol internal constructor(internal val coreSimpleLineSymbol: CoreSimpleLineSymbol) : Symbol(coreSimpleLineSymbol) {

    /**
     * Casts the core clone to its concrete core type for Factory; !! throws if no wrapper comes
     * back.
     */
    override fun clone(): SimpleLineSymbol = Factory.convertToPublic(coreSimpleLineSymbol.clone() as CoreSimpleLineSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreSimpleLineSymbol, SimpleLineSymbol>(::SimpleLineSymbol)
}
