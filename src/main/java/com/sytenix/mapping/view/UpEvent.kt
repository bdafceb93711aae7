package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Data object representing an up event.
 *
 * @param screenCoordinate the screen coordinate of the pointer
 * @param mapPoint the location on the map corresponding to the screen coordinate.
 * Returns null if the screen coordinate does not correspond to a valid location on the map.
 * @param motionEvent the native [MotionEvent] details for this touch interaction
 */
public data class UpEvent(
    val screenCoordinate: DoubleXY,
    val mapPoint: Point?,
    internal val motionEvent: MotionEvent
)
