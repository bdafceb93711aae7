/*
 * Maps each pansharpening mode to a singleton subclass carrying the matching core enum value,
 * which goes back to the core through corePansharpenType. Factory does the reverse lookup,
 * returning the shared singleton so identity checks hold. A core value not listed makes it throw
 * IllegalArgumentException.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePansharpenType

/**
 * Specifies the type of pansharpening to be applied on the raster layer.
 */
public sealed class PansharpenType(
    internal val corePansharpenType: CorePansharpenType
) {

    /**
     * Brovey method.
     */
    public object Brovey : PansharpenType(CorePansharpenType.BROVEY)

    /**
     * Esri method.
     */
    public object Esri : PansharpenType(CorePansharpenType.ESRI)

    public object Factory {
        public fun convertToPublic(corePansharpenType: CorePansharpenType): PansharpenType =
            when (corePansharpenType) {
                // Each branch returns the object built with the same core value, so a round trip
                // keeps the value: ESRI gives Esri, whose corePansharpenType is ESRI.
                CorePansharpenType.NONE -> None
                CorePansharpenType.IHS -> Ihs
                CorePansharpenType.BROVEY -> Brovey
                CorePansharpenType.MEAN -> Mean
                CorePansharpenType.ESRI -> Esri
                CorePansharpenType.GRAMSCHMIDT -> GramSchmidt
                else -> throw IllegalArgumentException("Could not convert internal CorePansharpenType enum value to public type.")
            }
    }

    /**
     * Gram-Schmidt method.
     */
    public object GramSchmidt : PansharpenType(CorePansharpenType.GRAMSCHMIDT)

    /**
     * IHS method.
     */
    public object Ihs : PansharpenType(CorePansharpenType.IHS)

    /**
     * Mean method.
     */
    public object Mean : PansharpenType(CorePansharpenType.MEAN)

    /**
     * No pansharpening.
     */
    public object None : PansharpenType(CorePansharpenType.NONE)
}
