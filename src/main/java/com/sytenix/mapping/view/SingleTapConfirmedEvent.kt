package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Details of a [GeoView] single-tap on a confirmed location.
 *
 * @property screenCoordinate The screen pixel coordinate where the motion event occurred on the
 * screen.
 * @property mapPoint The map point location where the screen tap occurred.
 * @property motionEvent The motion event that was triggered when the tap
 * occurred. View its properties for further details on the event
 */
public data class SingleTapConfirmedEvent(
    val screenCoordinate: DoubleXY,
    val mapPoint: Point?,
    internal val motionEvent: MotionEvent
)
