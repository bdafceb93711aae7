/*
 * Follows the midpoint of all pointers from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, emitting
 * its shift on each allowed ACTION_MOVE and closing a started pan with a zero-motion End event.
 * GestureState decides when a move may pan and when an up may fling, and a pooled VelocityTracker
 * records the moves for the fling speed. reset() runs at both ends of a gesture, so no state
 * carries from one touch sequence into the next.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import android.view.VelocityTracker
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.PanChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a drag of one or more pointers (pan) and, when the last pointer lifts while still
 * moving, a fling.
 */
internal class PanGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * No replay and a one-slot buffer that drops the oldest event: a late collector misses past
     * events, and tryEmit from the touch thread never suspends.
     */
    private val _onPanChange = MutableSharedFlow<PanChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onPanChange: SharedFlow<PanChangeEvent> = _onPanChange

    private val _onFling = MutableSharedFlow<FlingEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onFling: SharedFlow<FlingEvent> = _onFling

    /**
     * Set by the first emitted pan; it picks Start over Panning and makes UP or CANCEL send End.
     */
    private var isPanning = false
    private var lastPosition: DoubleXY? = null
    private var velocityTracker: VelocityTracker? = null

    /**
     * Recycles the tracker because VelocityTracker.obtain hands out pooled instances.
     */
    private fun reset() {
        isPanning = false
        lastPosition = null
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                lastPosition = event.getMidpoint()
                velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
            }
            // A pointer coming or going moves the midpoint; the drag goes on from the new one.
            MotionEvent.ACTION_POINTER_DOWN -> lastPosition = event.getMidpoint()
            // The lifting pointer is still in this event, so it is skipped by index to get the
            // midpoint of the pointers that stay.
            MotionEvent.ACTION_POINTER_UP -> lastPosition = midpointWithout(event, event.actionIndex)
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val previous = lastPosition ?: return
                // While blocked, lastPosition is not advanced, so the first pan carries the whole
                // shift since the last update: a midpoint of (100,100) at down, blocked moves to
                // (103,100), then a pass at (112,100) emits (12,0).
                if (!currentGestureState.hasAnyPointerMoved || currentGestureState.shouldNotPan) return
                val current = event.getMidpoint()
                val motion = DoubleXY(current.x - previous.x, current.y - previous.y)
                lastPosition = current
                val status = if (isPanning) PanChangeEvent.PanStatus.Panning else PanChangeEvent.PanStatus.Start
                isPanning = true
                _onPanChange.tryEmit(PanChangeEvent(motion, status, current, event))
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.addMovement(event)
                if (isPanning) {
                    // The End position is pointer 0's own position, the one pointer left at
                    // ACTION_UP.
                    val current = DoubleXY(event.x, event.y)
                    _onPanChange.tryEmit(
                        PanChangeEvent(DoubleXY.zero, PanChangeEvent.PanStatus.End, current, event)
                    )
                    velocityTracker?.let { tracker ->
                        tracker.computeCurrentVelocity(1000)
                        val velocity = DoubleXY(tracker.xVelocity, tracker.yVelocity)
                        if (!currentGestureState.shouldNotFling &&
                            velocity.length() > thresholdsAndTimeouts.singlePointerDistanceThreshold
                        ) {
                            _onFling.tryEmit(FlingEvent(velocity, event))
                        }
                    }
                }
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isPanning) {
                    _onPanChange.tryEmit(
                        PanChangeEvent(DoubleXY.zero, PanChangeEvent.PanStatus.End, DoubleXY(event.x, event.y), event)
                    )
                }
                reset()
            }
            else -> {}
        }
    }

    /** The midpoint of the pointers other than the one at [skipIndex]. */
    private fun midpointWithout(event: MotionEvent, skipIndex: Int): DoubleXY? =
        (0 until event.pointerCount).filter { it != skipIndex }
            .map { DoubleXY(event.getX(it), event.getY(it)) }
            .takeIf { it.isNotEmpty() }?.getMidpoint()
}
