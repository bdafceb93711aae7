package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes a double tap whose second press drags: each move reports how far the pointer went,
 * as a share of the screen size [screenSize] gives.
 */
internal class DoubleTapDragGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val screenSize: () -> DoubleXY
) : GestureRecognizer {

    private val _onDoubleTapDrag = MutableSharedFlow<RecognizerDoubleTapDragEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onDoubleTapDrag: SharedFlow<RecognizerDoubleTapDragEvent> = _onDoubleTapDrag

    /**
     * @property dragDeltaPercent the move since the last event, as a share of the screen size
     * @property screenCoordinate where the pointer is now
     */
    data class RecognizerDoubleTapDragEvent(
        val dragDeltaPercent: DoubleXY,
        val screenCoordinate: DoubleXY,
        val motionEvent: MotionEvent
    )

    private val firstTap = TapTracker(thresholdsAndTimeouts)
    private var isSecondPress = false
    private var lastPosition = DoubleXY.zero

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isSecondPress = firstTap.isFollowedBy(event)
                lastPosition = DoubleXY(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isSecondPress || !currentGestureState.hasAnyPointerMoved) return
                // The drag zooms instead of panning.
                currentGestureState.shouldNotPan = true
                currentGestureState.shouldNotFling = true
                val current = DoubleXY(event.x, event.y)
                val size = screenSize()
                val delta = current - lastPosition
                lastPosition = current
                _onDoubleTapDrag.tryEmit(
                    RecognizerDoubleTapDragEvent(DoubleXY(delta.x / size.x, delta.y / size.y), current, event)
                )
            }
            MotionEvent.ACTION_UP -> {
                if (!isSecondPress && !currentGestureState.hasAnyPointerMoved) firstTap.record(event) else firstTap.clear()
                isSecondPress = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> {
                isSecondPress = false
                firstTap.clear()
            }
            else -> {}
        }
    }
}
