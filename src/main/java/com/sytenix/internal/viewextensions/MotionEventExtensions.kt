package com.sytenix.internal.viewextensions

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlin.math.atan2
import kotlin.math.hypot

/** The milliseconds between [earlier] and this event. */
internal fun MotionEvent.timeSince(earlier: MotionEvent): Long = eventTime - earlier.eventTime

/** The position of the pointer with id [pointerId] in [event]. */
internal fun posFromId(event: MotionEvent, pointerId: Int): DoubleXY {
    val index = event.findPointerIndex(pointerId)
    return DoubleXY(event.getX(index), event.getY(index))
}

/** The mean position of the pointers that are down; zero when there are none. */
internal fun MotionEvent.getMidpoint(): DoubleXY =
    (0 until pointerCount).map { DoubleXY(getX(it), getY(it)) }.getMidpoint()

/** The mean of the positions; zero for an empty list. */
internal fun List<DoubleXY>.getMidpoint(): DoubleXY =
    if (isEmpty()) DoubleXY.zero else DoubleXY(sumOf { it.x } / size, sumOf { it.y } / size)

/** The mean distance of the pointers that are down from [midpoint]. */
internal fun MotionEvent.span(midpoint: DoubleXY): Double =
    if (pointerCount == 0) 0.0
    else (0 until pointerCount).sumOf { hypot(getX(it) - midpoint.x, getY(it) - midpoint.y) } / pointerCount

/** The direction from this point to [other], in degrees. */
internal fun DoubleXY.angleTo(other: DoubleXY): Double =
    Math.toDegrees(atan2(other.y - y, other.x - x))
