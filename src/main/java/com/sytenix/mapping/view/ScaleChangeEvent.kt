package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * A step of a pinch.
 *
 * @property screenCoordinate the point the pinch is centered on
 * @property scaleFactor how much the pointers spread since the last step (above 1 when they spread)
 * @property status whether the pinch starts, goes on or ends
 */
public data class ScaleChangeEvent(
    val screenCoordinate: DoubleXY,
    val scaleFactor: Double,
    val status: ScaleStatus,
    internal val motionEvent: MotionEvent
) {
    /** The stages of a pinch. */
    public sealed class ScaleStatus {
        public data object Start : ScaleStatus()

        public data object Scaling : ScaleStatus()

        public data object End : ScaleStatus()
    }
}
