package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * A pointer touching the view: where on the screen and on the map.
 *
 * @property screenCoordinate the place on the screen, in pixels
 * @property mapPoint the place on the map, or null where the screen shows no map
 */
public data class DownEvent(
    val screenCoordinate: DoubleXY,
    val mapPoint: Point?,
    internal val motionEvent: MotionEvent
)
