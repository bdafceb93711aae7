package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTierType

/**
 * Utility tier type indicates the type of tier.
 *
 * @property coreUtilityTierType Internal [CoreUtilityTierType].
 */
public sealed class UtilityTierType(
    internal val coreUtilityTierType: CoreUtilityTierType
) {
    /**
     * Returns the shared singleton for each known core value. A core value added without a
     * matching case here fails with IllegalArgumentException instead of producing null.
     */
    public object Factory {
        /**
         * @param coreUtilityTierType internal [CoreUtilityTierType]
         */
        public fun convertToPublic(coreUtilityTierType: CoreUtilityTierType): UtilityTierType =
            when (coreUtilityTierType) {
                CoreUtilityTierType.HIERARCHICAL -> Hierarchical
                CoreUtilityTierType.PARTITIONED -> Partitioned
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreUtilityTierType enum value to public type."
                )
            }
    }

    /**
     * The [UtilityTierType] type is hierarchical.
     */
    public object Hierarchical : UtilityTierType(CoreUtilityTierType.HIERARCHICAL)

    /**
     * The [UtilityTierType] type is partitioned.
     */
    public object Partitioned : UtilityTierType(CoreUtilityTierType.PARTITIONED)
}
