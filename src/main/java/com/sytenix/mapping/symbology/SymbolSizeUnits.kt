package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolSizeUnits

/**
 * An enum of symbol size units.
 *
 * SymbolSizeUnits defines the units that are used when displaying point symbols, either
 * density-independent pixels (DIPs) or meters.
 */
internal sealed class SymbolSizeUnits(internal val coreSymbolSizeUnits: CoreSymbolSizeUnits) {

    /**
     * Units in density-independent pixels.
     */
    public object Dips : SymbolSizeUnits(CoreSymbolSizeUnits.DIPS)

    /**
     * Units in meters.
     */
    public object Meters : SymbolSizeUnits(CoreSymbolSizeUnits.METERS)

    /**
     * Returns singleton objects, so equality is by identity.
     */
    internal object Factory {
        /**
         * Factory function.
         * @hide
         */
        fun convertToPublic(coreSymbolSizeUnits: CoreSymbolSizeUnits): SymbolSizeUnits =
            when (coreSymbolSizeUnits) {
                // Only DIPS and METERS convert. Any other core value throws
                // IllegalArgumentException.
                CoreSymbolSizeUnits.DIPS -> Dips
                CoreSymbolSizeUnits.METERS -> Meters
                else -> throw IllegalArgumentException("Could not convert internal CoreSymbolSizeUnits enum value to public type.")
            }
    }
}
