/*
 * Wraps a core lighting enum in three singleton subclasses, each holding its core value, so code
 * can go from public to core through coreLightingMode and back through the Factory.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLightingMode

/**
 * Lighting mode used to render objects in a scene.
 *
 */
public sealed class LightingMode(internal val coreLightingMode: CoreLightingMode) {

    internal object Factory {
        /**
         * Maps each core value to its matching singleton; any other core value throws
         * IllegalArgumentException instead of falling back to a default mode.
         */
        fun convertToPublic(coreLightingMode: CoreLightingMode): LightingMode =
            when (coreLightingMode) {
                CoreLightingMode.NOLIGHT -> NoLight
                CoreLightingMode.LIGHT -> Light
                CoreLightingMode.LIGHTANDSHADOWS -> LightAndShadows
                else -> throw IllegalArgumentException("Could not convert internal CoreLightingMode enum value to public type.")
            }
    }

    /** No light. */
    public object NoLight : LightingMode(CoreLightingMode.NOLIGHT)

    /** Light without shadows. */
    public object Light : LightingMode(CoreLightingMode.LIGHT)

    /** Light and shadows. */
    public object LightAndShadows : LightingMode(CoreLightingMode.LIGHTANDSHADOWS)
}
