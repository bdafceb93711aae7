package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * A step of a two-pointer rotation.
 *
 * @property deltaDegrees the rotation since the last step, in degrees
 * @property screenCoordinate the midpoint of the two pointers
 * @property status whether the rotation starts, goes on or ends
 */
public data class RotationChangeEvent(
    val deltaDegrees: Double,
    val screenCoordinate: DoubleXY,
    val status: RotationStatus,
    internal val motionEvent: MotionEvent
) {
    /** The stages of a rotation. */
    public sealed class RotationStatus {
        public data object Start : RotationStatus()

        public data object Rotating : RotationStatus()

        public data object End : RotationStatus()
    }
}
