package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType

/**
 * GeotriggerNotificationInfoType enum values are used to distinguish GeotriggerNotificationInfo
 * subtypes.
 */
internal sealed class GeotriggerNotificationInfoType(internal val coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType) {
    /**
     * Indicates that this GeotriggerNotificationInfo is a FenceGeotriggerNotificationInfo.
     */
    object FenceGeotriggerNotificationInfo : GeotriggerNotificationInfoType(
        CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO
    )

    /**
     * Only the fence type is mapped, so every other core value is rejected.
     */
    internal object Factory {
        /**
         * Converts type from core type to public type.
         */
        fun convertToPublic(coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType):
                GeotriggerNotificationInfoType {
            // Unknown values throw IllegalArgumentException rather than returning null, unlike
            // GeotriggerNotificationInfoFactory.
            return when (coreGeotriggerNotificationInfoType) {
                CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO -> FenceGeotriggerNotificationInfo
                else -> throw IllegalArgumentException("Could not convert internal CoreGeotriggerNotificationInfoType enum value to public type.")
            }
        }
    }
}
