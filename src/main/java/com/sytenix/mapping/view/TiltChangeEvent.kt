package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * A change of a [SceneView]'s pitch by a two-pointer vertical drag.
 *
 * @property deltaSinceLastEvent the pitch change in degrees since the last event
 */
public data class TiltChangeEvent(
    val deltaSinceLastEvent: Double,
    internal val motionEvent: MotionEvent
)
