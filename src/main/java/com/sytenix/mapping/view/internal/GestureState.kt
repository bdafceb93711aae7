/*
 * Holds state that the gesture recognizers share across one touch sequence: veto flags, copies of
 * the last down and up events, and whether any pointer has moved past the distance thresholds
 * since the last down. DOWN and CANCEL clear the flags, while UP does not, so flags stay readable
 * until the next gesture begins. MOVE events compare the current pointer positions against the
 * stored down event.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent

import com.sytenix.mapping.view.DoubleXY

import kotlin.math.abs

internal class GestureState(
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) {
    /**
     * These are veto flags that any code holding this object may set. Only reset clears them.
     */
    var shouldNotGeometryEditorDrag = false
    var shouldNotTilt = false
    var shouldNotRotate = false
    var shouldNotFling = false
    var shouldNotPan = false
    var shouldNotPinch = false

    /**
     * This keeps the previous gesture's moved result, because reset copies it before clearing
     * hasAnyPointerMoved.
     */
    var hasAnyPointerMovedPreviously = false
        private set

    /**
     * The last [MotionEvent.ACTION_DOWN] or [MotionEvent.ACTION_POINTER_DOWN] [MotionEvent].
     */
    var lastDownEvent: MotionEvent? = null
        private set

    /**
     * The last [MotionEvent.ACTION_UP] or [MotionEvent.ACTION_POINTER_UP] [MotionEvent].
     */
    var lastUpEvent: MotionEvent? = null
        private set

    /**
     * Indicates if any of the pointers has moved beyond the thresholds since the last down event.
     */
    var hasAnyPointerMoved: Boolean = false
        private set

    private fun checkForMotionGesture(event: MotionEvent) {
        val downEvent = lastDownEvent
        // Once true, the value stays true until reset, so the comparison is skipped. POINTER_DOWN
        // replaces the down event but does not clear this.
        if(!hasAnyPointerMoved && downEvent != null) {
            hasAnyPointerMoved = isFarFrom(event, downEvent, thresholdsAndTimeouts)
        }
    }

    private fun isFarFrom(
        event: MotionEvent,
        downEvent: MotionEvent,
        thresholdsAndTimeouts: ThresholdsAndTimeouts
    ): Boolean {
        val currentPointerPositions = (0 until event.pointerCount).map {
            DoubleXY(
                event.getX(it).toDouble(),
                event.getY(it).toDouble(),
            )
        }
        // Down positions are looked up by pointer id, and pointers missing from the down event
        // (index -1) are dropped. zip then stops at the shorter list.
        val previousPointerPositions = (0 until event.pointerCount).map {
            event.getPointerId(it)
        }.map {
            downEvent.findPointerIndex(it)
        }.filter {
            it != -1
        }.map {
            DoubleXY(
                downEvent.getX(it).toDouble(),
                downEvent.getY(it).toDouble(),
            )
        }

        val pointerDiffs = (currentPointerPositions zip previousPointerPositions).map {
            val (current, previous) = it
            current - previous
        }

        // One pointer uses its straight-line distance; for example, a move of (3, 4) has length 5.
        // With several pointers, any one exceeding the width or height threshold on its own axis
        // counts.
        return if(pointerDiffs.size == 1) {
            pointerDiffs[0].length() >
                    thresholdsAndTimeouts.singlePointerDistanceThreshold
        } else if(pointerDiffs.isEmpty()) {
            false
        } else {
            pointerDiffs.any { diff ->
                abs(diff.x) > thresholdsAndTimeouts.multiPointerWidthThreshold ||
                        abs(diff.y) > thresholdsAndTimeouts.multiPointerHeightThreshold
            }
        }
    }

    private fun reset() {
        hasAnyPointerMovedPreviously = hasAnyPointerMoved
        hasAnyPointerMoved = false
        shouldNotFling = false
        shouldNotRotate = false
        shouldNotPinch = false
        shouldNotTilt = false
        shouldNotPan = false
        shouldNotGeometryEditorDrag = false
    }

    fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                // obtain copies the event so it stays valid after the caller's event is recycled.
                // The previous copy is recycled to release it.
                lastDownEvent = MotionEvent.obtain(event).also { lastDownEvent?.recycle() }
            }
            MotionEvent.ACTION_CANCEL -> reset()
            MotionEvent.ACTION_POINTER_DOWN -> lastDownEvent = MotionEvent.obtain(event).also { lastDownEvent?.recycle() }
            // Up events are stored without resetting, so the flags survive until the next DOWN.
            MotionEvent.ACTION_POINTER_UP -> lastUpEvent = MotionEvent.obtain(event).also { lastUpEvent?.recycle() }
            MotionEvent.ACTION_UP -> lastUpEvent = MotionEvent.obtain(event).also { lastUpEvent?.recycle() }
            MotionEvent.ACTION_MOVE -> checkForMotionGesture(event)
        }
    }

}
