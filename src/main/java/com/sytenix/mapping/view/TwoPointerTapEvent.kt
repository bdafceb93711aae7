package com.sytenix.mapping.view

import android.view.MotionEvent
import com.sytenix.geometry.Point

/**
 * Data object representing a two pointer tap event.
 *
 * @param screenMidpoint the midpoint of the two pointers on the screen
 * @param mapMidpoint the location on the map corresponding to the screen midpoint.
 * Returns null if the screen coordinate does not correspond to a valid location on the map.
 * @param motionEvent the native [MotionEvent] details for this touch interaction
 */
public data class TwoPointerTapEvent(
  val screenMidpoint: DoubleXY,
  val mapMidpoint: Point?,
  internal val motionEvent: MotionEvent
)
