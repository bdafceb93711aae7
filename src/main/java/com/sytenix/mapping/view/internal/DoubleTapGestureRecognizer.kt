package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a double tap: two short taps of one pointer, close together, the second going down
 * within the double tap timeout of the first lifting.
 */
internal class DoubleTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    private val _onDoubleTap = MutableSharedFlow<RecognizerDoubleTapEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onDoubleTap: SharedFlow<RecognizerDoubleTapEvent> = _onDoubleTap

    data class RecognizerDoubleTapEvent(
        val screenCoordinate: DoubleXY,
        val motionEvent: MotionEvent
    )

    private val firstTap = TapTracker(thresholdsAndTimeouts)
    private var isSecondTap = false

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isSecondTap = firstTap.isFollowedBy(event)
            MotionEvent.ACTION_UP -> {
                val wasTap = !currentGestureState.hasAnyPointerMoved &&
                    currentGestureState.lastDownEvent?.let { event.eventTime - it.eventTime < thresholdsAndTimeouts.longPressTimeout } == true
                if (isSecondTap && wasTap) {
                    _onDoubleTap.tryEmit(RecognizerDoubleTapEvent(DoubleXY(event.x, event.y), event))
                    firstTap.clear()
                } else if (wasTap) {
                    firstTap.record(event)
                } else {
                    firstTap.clear()
                }
                isSecondTap = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> {
                isSecondTap = false
                firstTap.clear()
            }
            else -> {}
        }
    }
}

/**
 * Remembers where and when a tap lifted, to tell whether a later down makes a double tap with it.
 */
internal class TapTracker(private val thresholdsAndTimeouts: ThresholdsAndTimeouts) {
    private var upTime: Long? = null
    private var upPosition = DoubleXY.zero

    fun record(upEvent: MotionEvent) {
        upTime = upEvent.eventTime
        upPosition = DoubleXY(upEvent.x, upEvent.y)
    }

    fun clear() {
        upTime = null
    }

    /** Whether [downEvent] goes down soon enough after, and near enough to, the recorded tap. */
    fun isFollowedBy(downEvent: MotionEvent): Boolean {
        val time = upTime ?: return false
        val distance = (DoubleXY(downEvent.x, downEvent.y) - upPosition).length()
        return downEvent.eventTime - time < thresholdsAndTimeouts.doubleTapTimeout &&
            distance <= thresholdsAndTimeouts.singlePointerDistanceThreshold * 4
    }
}
