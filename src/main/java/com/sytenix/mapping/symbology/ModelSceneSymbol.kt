/*
 * Wraps a core model scene symbol as a public Symbol, with Factory turning core objects into
 * wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A scene symbol drawn from a 3D model.
 */
public class ModelSceneSymbol internal constructor(internal val coreModelSceneSymbol: CoreModelSceneSymbol) : Symbol(coreModelSceneSymbol) {

    /**
     * Casts the core clone to its concrete core type for Factory; !! throws on a null wrapper.
     */
    override fun clone(): ModelSceneSymbol = Factory.convertToPublic(coreModelSceneSymbol.clone() as CoreModelSceneSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreModelSceneSymbol, ModelSceneSymbol>(::ModelSceneSymbol)
}
