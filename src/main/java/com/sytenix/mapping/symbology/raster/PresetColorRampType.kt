package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePresetColorRampType

/**
 * Defines the supported color ramp types for color hillshade rendering.
 *
 * @see [HillshadeRenderer]
 */
public sealed class PresetColorRampType(
    internal val corePresetColorRampType: CorePresetColorRampType
) {

    /**
     * DEM light color ramp type.
     */
    public object DemLight : PresetColorRampType(CorePresetColorRampType.DEMLIGHT)

    /**
     * DEM screen color ramp type.
     */
    public object DemScreen : PresetColorRampType(CorePresetColorRampType.DEMSCREEN)

    /**
     * Elevation color ramp type.
     */
    public object Elevation : PresetColorRampType(CorePresetColorRampType.ELEVATION)

    /**
     * Returns the existing singleton for each core value. Callers can compare results by identity
     * instead of building new instances.
     */
    public object Factory {
        public fun convertToPublic(
            corePresetColorRampType: CorePresetColorRampType
        ): PresetColorRampType = when (corePresetColorRampType) {
            // Any core value without a branch here throws IllegalArgumentException. A new ramp
            // type needs both an object and a branch.
            CorePresetColorRampType.NONE -> None
            CorePresetColorRampType.ELEVATION -> Elevation
            CorePresetColorRampType.DEMSCREEN -> DemScreen
            CorePresetColorRampType.DEMLIGHT -> DemLight
            else -> throw IllegalArgumentException("Could not convert internal CorePresetColorRampType enum value to public type.")
        }
    }

    /**
     * No color ramp type specified.
     */
    public object None : PresetColorRampType(CorePresetColorRampType.NONE)
}
