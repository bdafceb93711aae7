/*
 * Watches for two pointers down together, remembering when the second landed and their midpoint,
 * and emits a tap event when one of them lifts. The tap is dropped if GestureState reports a moved
 * pointer, if the lift comes at or after longPressTimeout, or if a third pointer joins;
 * ACTION_DOWN and ACTION_CANCEL clear any pending tap.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a two-pointer tap: two pointers going down and lifting without moving, quicker than a
 * long press.
 */
internal class TwoPointerTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    private val _onTwoPointerTap = MutableSharedFlow<RecognizerTwoPointerTapEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onTwoPointerTap: SharedFlow<RecognizerTwoPointerTapEvent> = _onTwoPointerTap

    data class RecognizerTwoPointerTapEvent(
        val screenMidpoint: DoubleXY,
        val motionEvent: MotionEvent
    )

    private var secondDownTime: Long? = null
    private var midpoint = DoubleXY.zero

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> secondDownTime = null
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A third pointer ends the candidate tap.
                secondDownTime = if (event.pointerCount == 2) event.eventTime else null
                // The reported midpoint is the one at the second down, not at the lift.
                midpoint = event.getMidpoint()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Only the first lift can tap; clearing secondDownTime keeps later lifts from
                // emitting again.
                val downTime = secondDownTime ?: return
                secondDownTime = null
                if (!currentGestureState.hasAnyPointerMoved &&
                    event.eventTime - downTime < thresholdsAndTimeouts.longPressTimeout
                ) {
                    _onTwoPointerTap.tryEmit(RecognizerTwoPointerTapEvent(midpoint, event))
                }
            }
            MotionEvent.ACTION_CANCEL -> secondDownTime = null
            else -> {}
        }
    }
}
