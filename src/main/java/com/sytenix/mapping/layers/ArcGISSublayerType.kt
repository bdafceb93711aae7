/*
 * Mirrors the core sublayer type enum as a closed set of singleton objects, each keeping its core
 * value so code can convert back, while Factory maps a core value to its public object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISSublayerType

/**
 * The type representing a ArcGIS sublayer type.
 */
sealed class ArcGISSublayerType private constructor(internal val coreArcGISSublayerType: CoreArcGISSublayerType) {
    /** A map image sublayer. */
    object ArcGISMapImageSublayer : ArcGISSublayerType(CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER)

    /** An unknown sublayer. */
    object Unknown : ArcGISSublayerType(CoreArcGISSublayerType.UNKNOWN)

    /** A tiled sublayer. */
    object ArcGISTiledSublayer : ArcGISSublayerType(CoreArcGISSublayerType.ARCGISTILEDSUBLAYER)

    /** A subtype sublayer. */
    object SubtypeSublayer : ArcGISSublayerType(CoreArcGISSublayerType.SUBTYPESUBLAYER)

    internal object Factory {
        fun convertToPublic(coreArcGISSublayerType: CoreArcGISSublayerType): ArcGISSublayerType {
            // Any core value other than the four listed throws IllegalArgumentException rather
            // than mapping to Unknown; only UNKNOWN itself maps to the Unknown object.
            return when (coreArcGISSublayerType) {
                CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER -> ArcGISMapImageSublayer
                CoreArcGISSublayerType.UNKNOWN -> Unknown
                CoreArcGISSublayerType.ARCGISTILEDSUBLAYER -> ArcGISTiledSublayer
                CoreArcGISSublayerType.SUBTYPESUBLAYER -> SubtypeSublayer
                else -> throw IllegalArgumentException("Could not convert internal CoreArcGISSublayerType enum value to public type.")
            }
        }
    }

}
