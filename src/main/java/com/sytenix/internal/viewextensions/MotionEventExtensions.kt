package com.sytenix.internal.viewextensions

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY

/** The milliseconds between [earlier] and this event. */
internal fun MotionEvent.timeSince(earlier: MotionEvent): Long = eventTime - earlier.eventTime

/** The position of the pointer with id [pointerId] in [event]. */
internal fun posFromId(event: MotionEvent, pointerId: Int): DoubleXY {
    val index = event.findPointerIndex(pointerId)
    return DoubleXY(event.getX(index), event.getY(index))
}
