package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerType

/**
 * GeotriggerType enum values are used to distinguish Geotrigger subtypes.
 */
internal sealed class GeotriggerType(internal val coreGeotriggerType: CoreGeotriggerType) {
    /**
     * Indicates that this Geotrigger is a FenceGeotrigger.
     */
    object FenceGeotrigger :
        GeotriggerType(CoreGeotriggerType.FENCEGEOTRIGGER)

    /**
     * Only the fence geotrigger type is mapped.
     */
    internal object Factory {
        /**
         * Converts type from core type to public type.
         */
        fun convertToPublic(coreGeotriggerType: CoreGeotriggerType): GeotriggerType {
            // Any other core value throws IllegalArgumentException.
            return when (coreGeotriggerType) {
                CoreGeotriggerType.FENCEGEOTRIGGER -> FenceGeotrigger
                else -> throw IllegalArgumentException("Could not convert internal CoreGeotriggerType enum value to public type.")
            }
        }
    }
}
