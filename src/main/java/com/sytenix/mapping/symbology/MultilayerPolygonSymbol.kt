/*
 * Wraps a core multilayer polygon symbol as a public Symbol, with Factory turning core objects
 * back into wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A multilayer symbol for polygons.
 */
public class MultilayerPolygonSymbol internal constructor(internal val coreMultilayerPolygonSymbol: CoreMultilayerPolygonSymbol) : Symbol(coreMultilayerPolygonSymbol) {

    /**
     * Casts the core clone to its concrete core type so Factory can wrap it; the !! throws on a
     * null result.
     */
    override fun clone(): MultilayerPolygonSymbol = Factory.convertToPublic(coreMultilayerPolygonSymbol.clone() as CoreMultilayerPolygonSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>(::MultilayerPolygonSymbol)
}
