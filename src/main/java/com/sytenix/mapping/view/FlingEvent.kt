package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * A fling: the pointer left the view while still moving.
 *
 * @property velocity the pointer's speed when it lifted, in pixels per second
 */
public data class FlingEvent(
    val velocity: DoubleXY,
    internal val motionEvent: MotionEvent
)
