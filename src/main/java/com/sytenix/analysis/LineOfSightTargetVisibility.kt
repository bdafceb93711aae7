package com.sytenix.analysis

import com.sytenix.internal.jni.CoreLineOfSightTargetVisibility

/**
 * The visibility of a line-of-sight target.
 */
public sealed class LineOfSightTargetVisibility(internal val coreLineOfSightTargetVisibility: CoreLineOfSightTargetVisibility) {

    internal object Factory {
        /**
         * Any core value other than these three throws IllegalArgumentException. Since LineOfSight
         * uses this both when it is constructed and in its change callback, a new core value would
         * throw there too.
         */
        fun convertToPublic(coreLineOfSightTargetVisibility: CoreLineOfSightTargetVisibility): LineOfSightTargetVisibility =
            when (coreLineOfSightTargetVisibility) {
                // Each value maps to a singleton object, so callers can compare results by
                // identity.
                CoreLineOfSightTargetVisibility.VISIBLE -> Visible
                CoreLineOfSightTargetVisibility.OBSTRUCTED -> Obstructed
                CoreLineOfSightTargetVisibility.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreLineOfSightTargetVisibility enum value to public type.")
            }
    }

    /**
     * Target location is visible for the observer location.
     */
    public object Visible: LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.VISIBLE)

    /**
     * Target location is obstructed for the observer location.
     */
    public object Obstructed: LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.OBSTRUCTED)

    /**
     * Target location is not available.
     */
    public object Unknown: LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.UNKNOWN)
}
