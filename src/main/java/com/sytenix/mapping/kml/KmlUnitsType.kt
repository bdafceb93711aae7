/*
 * Wraps the core units-type enum in three public singleton objects (Fraction, Pixels,
 * InsetPixels). Each object keeps its core value in coreKmlUnitsType for calls into the core, and
 * Factory.convertToPublic maps a core value back to the matching singleton, so repeated
 * conversions return the same instance.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLUnitsType

/**
 * KML units types.
 */
public sealed class KmlUnitsType(internal val coreKmlUnitsType: CoreKMLUnitsType) {
    /**
     * Fraction of the master image.
     */
    public object Fraction : KmlUnitsType(CoreKMLUnitsType.FRACTION)

    /**
     * Pixels.
     */
    public object Pixels : KmlUnitsType(CoreKMLUnitsType.PIXELS)

    /**
     * Pixels from the specified corner of the image.
     */
    public object InsetPixels : KmlUnitsType(CoreKMLUnitsType.INSETPIXELS)

    internal object Factory {
        fun convertToPublic(coreKmlUnitsType: CoreKMLUnitsType): KmlUnitsType {
            // Any core value other than the three listed reaches the else branch and throws
            // IllegalArgumentException instead of returning a default.
            return when (coreKmlUnitsType) {
                CoreKMLUnitsType.FRACTION -> Fraction
                CoreKMLUnitsType.PIXELS -> Pixels
                CoreKMLUnitsType.INSETPIXELS -> InsetPixels
                else -> throw IllegalArgumentException("Could not convert internal CoreKMLUnitsType enum value to public type.")
            }
        }
    }
}
