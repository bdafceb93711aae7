/*
 * Wraps a core simple marker scene symbol as a public Symbol, with Factory turning core objects
 * into wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A simple 3D shape marking a point in a scene.
 */
public class SimpleMarkerSceneSymbol internal constructor(internal val coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol) : Symbol(coreSimpleMarkerSceneSymbol) {

    /**
     * Casts the core clone to its concrete core type so Factory can wrap it; !! throws if no
     * wrapper comes back.
     */
    override fun clone(): SimpleMarkerSceneSymbol = Factory.convertToPublic(coreSimpleMarkerSceneSymbol.clone() as CoreSimpleMarkerSceneSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreSimpleMarkerSceneSymbol, SimpleMarkerSceneSymbol>(::SimpleMarkerSceneSymbol)
}
