/*
 * Wraps a core distance composite scene symbol as a public Symbol, with Factory turning core
 * objects into wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A scene symbol that changes with the distance from the camera.
 */
public class DistanceCompositeSceneSymbol internal constructor(internal val coreDistanceCompositeSceneSymbol: CoreDistanceCompositeSceneSymbol) : Symbol(coreDistanceCompositeSceneSymbol) {

    /**
     * Casts the core clone to its concrete core type for Factory; the !! throws if no wrapper
     * comes back.
     */
    override fun clone(): DistanceCompositeSceneSymbol = Factory.convertToPublic(coreDistanceCompositeSceneSymbol.clone() as CoreDistanceCompositeSceneSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreDistanceCompositeSceneSymbol, DistanceCompositeSceneSymbol>(::DistanceCompositeSceneSymbol)
}
