/*
 * Wraps a core multilayer mesh symbol as a public Symbol, with Factory turning core objects into
 * wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerMeshSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A multilayer symbol for meshes.
 */
public class MultilayerMeshSymbol internal constructor(internal val coreMultilayerMeshSymbol: CoreMultilayerMeshSymbol) : Symbol(coreMultilayerMeshSymbol) {

    /**
     * Casts the core clone to its concrete core type so Factory can wrap it; !! throws on null.
     */
    override fun clone(): MultilayerMeshSymbol = Factory.convertToPublic(coreMultilayerMeshSymbol.clone() as CoreMultilayerMeshSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreMultilayerMeshSymbol, MultilayerMeshSymbol>(::MultilayerMeshSymbol)
}
