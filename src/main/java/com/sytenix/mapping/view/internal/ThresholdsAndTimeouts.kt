package com.sytenix.mapping.view.internal

import android.content.Context
import android.view.ViewConfiguration

/**
 * The distances (in pixels) a pointer may move before a touch counts as a motion gesture, and the
 * times (in milliseconds) that tell taps, double taps and long presses apart. The pinch lock
 * thresholds are shares of the starting span (0.1: the pinch locks out rotation once the span
 * leaves 0.9..1.1 of it); the rotation range is in degrees.
 */
internal data class ThresholdsAndTimeouts(
    val singlePointerDistanceThreshold: Double,
    val multiPointerWidthThreshold: Double,
    val multiPointerHeightThreshold: Double,
    val doubleTapTimeout: Long,
    val longPressTimeout: Long,
    val minRotationRange: Double = 5.0,
    val pinchRotateLockThreshold: Double = 0.1,
    val pinchTiltLockThreshold: Double = 0.1,
) {
    companion object {
        /** The device's own touch slop and tap timeouts. */
        fun fromContext(context: Context): ThresholdsAndTimeouts {
            val slop = ViewConfiguration.get(context).scaledTouchSlop.toDouble()
            return ThresholdsAndTimeouts(
                singlePointerDistanceThreshold = slop,
                multiPointerWidthThreshold = slop,
                multiPointerHeightThreshold = slop,
                doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong(),
                longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong(),
            )
        }
    }
}
