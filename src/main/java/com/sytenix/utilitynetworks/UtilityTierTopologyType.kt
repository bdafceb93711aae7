package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierTopologyType

/**
 * Utility tier topology type indicates the type of topology associated with a tier.
 *
 * @property coreUtilityTierTopologyType Internal [CoreUtilityTierTopologyType].
 */
public sealed class UtilityTierTopologyType(
    internal val coreUtilityTierTopologyType: CoreUtilityTierTopologyType
) {
    /**
     * Maps each core value onto its shared singleton, so results can be compared by identity. A
     * core value with no case here throws IllegalArgumentException instead of returning null.
     */
    public object Factory {
        /**
         * @param coreUtilityTierTopologyType internal [CoreUtilityTierTopologyType]
         */
        public fun convertToPublic(coreUtilityTierTopologyType: CoreUtilityTierTopologyType): UtilityTierTopologyType =
            when (coreUtilityTierTopologyType) {
                CoreUtilityTierTopologyType.RADIAL -> Radial
                CoreUtilityTierTopologyType.MESH -> Mesh
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreUtilityTierTopologyType enum value to public type."
                )
            }
    }

    /**
     * The [UtilityTierTopologyType] type is radial.
     */
    public object Radial : UtilityTierTopologyType(CoreUtilityTierTopologyType.RADIAL)

    /**
     * The [UtilityTierTopologyType] type is mesh.
     */
    public object Mesh : UtilityTierTopologyType(CoreUtilityTierTopologyType.MESH)
}
