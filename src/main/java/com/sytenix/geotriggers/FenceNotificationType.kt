package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceNotificationType

/**
 * The type of notification for a Geotrigger.
 */
public sealed class FenceNotificationType(
    internal val coreFenceNotificationType: CoreFenceNotificationType
) {

    /**
     * The event that generated the notification was a Geotrigger feed entering a fence
     * geometry area.
     */
    public object Entered : FenceNotificationType(CoreFenceNotificationType.ENTERED) {

    }

    /**
     * The event that generated the notification was a Geotrigger feed exiting a fence
     * geometry area.
     */
    public object Exited : FenceNotificationType(CoreFenceNotificationType.EXITED) {

    }

    /**
     * Every read of fenceNotificationType converts through here. Only ENTERED and EXITED map to
     * objects; any other core value throws IllegalArgumentException.
     */
    internal object Factory {
        internal fun convertToPublic(coreFenceNotificationType: CoreFenceNotificationType): FenceNotificationType {
            return when (coreFenceNotificationType) {
                CoreFenceNotificationType.ENTERED -> Entered
                CoreFenceNotificationType.EXITED -> Exited
                else -> throw IllegalArgumentException("Could not convert internal CoreFenceNotificationType enum value to public type.")
            }
        }
    }
}
