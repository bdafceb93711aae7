package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.TiltChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.abs

/**
 * Recognizes the pan (and its fling) of a [com.sytenix.mapping.view.SceneView] and its tilt: two pointers
 * dragged up or down together change the pitch instead of panning.
 */
internal class PanAndTiltGestureRecognizer(
    private val currentGestureState: GestureState,
    thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    private val panGestureRecognizer = PanGestureRecognizer(currentGestureState, thresholdsAndTimeouts)

    val onPanChange: SharedFlow<PanChangeEvent> = panGestureRecognizer.onPanChange

    val onFling: SharedFlow<FlingEvent> = panGestureRecognizer.onFling

    private val _onTiltChange = MutableSharedFlow<TiltChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onTiltChange: SharedFlow<TiltChangeEvent> = _onTiltChange

    private var lastPositions: List<DoubleXY>? = null

    override fun onTouch(event: MotionEvent) {
        val positions = (0 until event.pointerCount).map { DoubleXY(event.getX(it), event.getY(it)) }
        val previous = lastPositions
        lastPositions = if (event.pointerCount == 2 && event.actionMasked == MotionEvent.ACTION_MOVE) positions else null
        if (previous != null && lastPositions != null && currentGestureState.hasAnyPointerMoved) {
            val first = positions[0] - previous[0]
            val second = positions[1] - previous[1]
            // both pointers move the same way, more up or down than sideways
            if (first.y * second.y > 0 && abs(first.y + second.y) > abs(first.x + second.x)) {
                // a quarter of a degree a pixel of the pointers' mean vertical move
                _onTiltChange.tryEmit(TiltChangeEvent((first.y + second.y) / 2 * 0.25, event))
                return
            }
        }
        panGestureRecognizer.onTouch(event)
    }
}
