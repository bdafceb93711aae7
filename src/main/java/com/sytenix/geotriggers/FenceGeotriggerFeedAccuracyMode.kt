package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerFeedAccuracyMode

/**
 * Sets the inside/outside calculation's accuracy for polygon geometries.
 *
 * `useGeometry` will make the calculation be less accurate by only checking for
 * the feed's point being inside or outside of polygon geometry.
 *
 * `useGeometryWithAccuracy` will make the accuracy of the inside or outside
 * calculation more accurate by checking to see if the feed point's accuracy area is
 * fully inside or outside of the polygon geometry.
 */
public sealed class FenceGeotriggerFeedAccuracyMode private constructor(
    internal val coreFenceGeotriggerFeedAccuracyMode: CoreFenceGeotriggerFeedAccuracyMode
) {
    /**
     * Use only the feed point when checking if the mode is `inside` or `outside` the polygon geometry.
     */
    public object UseGeometry : FenceGeotriggerFeedAccuracyMode(
        CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY
    ) {
    }

    /**
     * Use the feed point's accuracy when checking if the mode is `inside` or `outside` the polygon geometry.
     */
    public object UseGeometryWithAccuracy : FenceGeotriggerFeedAccuracyMode(
        CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY
    ) {
    }

    /**
     * The factory is used on every read of FenceGeotrigger.feedAccuracyMode. An unmapped core
     * value throws IllegalArgumentException instead of falling back to either mode.
     */
    internal object Factory {
        fun convertToPublic(coreFenceGeotriggerFeedAccuracyMode: CoreFenceGeotriggerFeedAccuracyMode): FenceGeotriggerFeedAccuracyMode {
            return when (coreFenceGeotriggerFeedAccuracyMode) {
                // Each branch must return the object built from the same core value, so that
                // setting a mode and reading it back gives the same object.
                CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY -> UseGeometry
                CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY -> UseGeometryWithAccuracy
                else -> throw IllegalArgumentException(
                    "Could not convert internal " +
                            "CoreFenceGeotriggerFeedAccuracyMode enum value to public type."
                )
            }
        }
    }
}
