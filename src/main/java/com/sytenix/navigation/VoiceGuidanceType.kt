package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidanceType

/**
 * Represents the range of [VoiceGuidance] types available.
 */
public sealed class VoiceGuidanceType private constructor(internal val coreVoiceGuidanceType: CoreVoiceGuidanceType) {

    /**
     * The traveler is approaching a maneuver.
     */
    public object ApproachingManeuver : VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGMANEUVER)

    /**
     * The traveler is at a maneuver.
     */
    public object AtManeuver : VoiceGuidanceType(CoreVoiceGuidanceType.ATMANEUVER)

    /**
     * The traveler is approaching the destination.
     */
    public object ApproachingDestination : VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGDESTINATION)

    public object Factory {
        public fun convertToPublic(coreVoiceGuidanceType: CoreVoiceGuidanceType): VoiceGuidanceType {
            // Each core value maps to one singleton object, so callers can compare types by
            // identity or with when. Any other core value throws IllegalArgumentException.
            return when (coreVoiceGuidanceType) {
                CoreVoiceGuidanceType.APPROACHINGMANEUVER -> ApproachingManeuver
                CoreVoiceGuidanceType.ATMANEUVER -> AtManeuver
                CoreVoiceGuidanceType.APPROACHINGDESTINATION -> ApproachingDestination
                else -> throw IllegalArgumentException("Could not convert internal CoreVoiceGuidanceType enum value to public type.")
            }
        }
    }
}
