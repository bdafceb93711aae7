package com.sytenix.mapping.view.internal

/**
 * The distances (in pixels) a pointer may move before a touch counts as a motion gesture, and the
 * times (in milliseconds) that tell taps, double taps and long presses apart.
 */
internal data class ThresholdsAndTimeouts(
    val singlePointerDistanceThreshold: Double,
    val multiPointerWidthThreshold: Double,
    val multiPointerHeightThreshold: Double,
    val doubleTapTimeout: Long,
    val longPressTimeout: Long,
)
