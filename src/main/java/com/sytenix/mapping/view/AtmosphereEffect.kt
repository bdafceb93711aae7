/*
 * Maps the core atmosphere effect to three public singletons, None, HorizonOnly and Realistic,
 * each holding its core value, while the internal Factory maps core values back.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAtmosphereEffect

/**
 * The effect a [SceneView] draws for the atmosphere.
 */
public sealed class AtmosphereEffect(internal val coreAtmosphereEffect: CoreAtmosphereEffect) {

    public object None : AtmosphereEffect(CoreAtmosphereEffect.NONE)

    public object HorizonOnly : AtmosphereEffect(CoreAtmosphereEffect.HORIZONONLY)

    public object Realistic : AtmosphereEffect(CoreAtmosphereEffect.REALISTIC)

    internal object Factory {
        /**
         * With no else branch, this when must cover every core constant to compile, so a new one
         * needs a branch here.
         */
        fun convertToPublic(coreAtmosphereEffect: CoreAtmosphereEffect): AtmosphereEffect = when (coreAtmosphereEffect) {
            CoreAtmosphereEffect.NONE -> None
            CoreAtmosphereEffect.HORIZONONLY -> HorizonOnly
            CoreAtmosphereEffect.REALISTIC -> Realistic
        }
    }
}
