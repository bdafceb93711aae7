/*
 * Wraps a core multilayer point symbol as a public Symbol, with Factory turning core objects into
 * wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A multilayer symbol for points.
 */
public class MultilayerPointSymbol internal constructor(internal val coreMultilayerPointSymbol: CoreMultilayerPointSymbol) : Symbol(coreMultilayerPointSymbol) {

    /**
     * Casts the core clone to its concrete core type so Factory can wrap it; the !! throws on a
     * null result.
     */
    override fun clone(): MultilayerPointSymbol = Factory.convertToPublic(coreMultilayerPointSymbol.clone() as CoreMultilayerPointSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreMultilayerPointSymbol, MultilayerPointSymbol>(::MultilayerPointSymbol)
}
