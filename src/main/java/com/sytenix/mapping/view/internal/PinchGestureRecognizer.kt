/*
 * Turns a multi-pointer touch stream into pinch scale events. Each pointer down or up re-measures
 * a baseline span from the pointers' midpoint. Each later move with two or more pointers emits an
 * incremental scale factor, first as Start, then as Scaling, and an up or cancel emits End if a
 * pinch began. While the spread departs far enough from the baseline, the recognizer sets flags on
 * the shared GestureState that other recognizers read to block rotation, fling, geometry editor
 * drag and tilt. Its own state is cleared on each down and after each up or cancel.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.internal.viewextensions.span
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.max

/**
 * A PinchGestureRecognizer is a wrapper for all the logic that is needed to properly
 * recognize a pinch gesture.
 */
internal class PinchGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val interactionOptions: InteractionOptions,
    private val useLocationDisplayAnchor: () -> Boolean = { false }
) : GestureRecognizer {

    // Buffers one unread event and drops the oldest when full, so tryEmit never blocks the touch
    // handler; a slow collector loses earlier events instead.
    private val _onScaleChange = MutableSharedFlow<ScaleChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow of [ScaleChangeEvent]s.
     */
    val onScaleChange: SharedFlow<ScaleChangeEvent> = _onScaleChange

    // initialSpan is the baseline taken when the pointer set changes, while currentSpan follows
    // the last handled move, so lock thresholds are measured from the baseline and scale factors
    // from the previous move.
    private var initialSpan = 1.0
    private var currentSpan = 1.0

    // These allow the use of "locks" that prevent certain gestures while
    // maintaining the gesture state that the pinch is considering.
    private var hasDisabledRotatationAndFling = false
    private var hasDisabledTilt = false

    // Decides whether a move emits Start or Scaling, and whether up or cancel emits End at all.
    private var pinchStarted = false

    /**
     * Returns true if the pinch's ratio of change in size is greater or less than the given threshold.
     */
    private fun compareToThreshold(threshold: Double) =
        !(1 - threshold <= currentSpan / initialSpan && currentSpan / initialSpan <= 1 + threshold)

    /**
     * Emits a scale change event.
     */
    private fun emitScaleChanged(
        focusPoint: DoubleXY,
        scaleFactor: Double,
        status: ScaleChangeEvent.ScaleStatus,
        motionEvent: MotionEvent
    ) {
        _onScaleChange.tryEmit(
            ScaleChangeEvent(
                screenCoordinate = focusPoint,
                scaleFactor = scaleFactor,
                status = status,
                motionEvent = motionEvent
            )
        )
    }

    // Spans go back to 1.0, so their ratio is 1 and no threshold can trip before a new baseline is
    // taken. The GestureState flags set earlier are left as they are.
    private fun reset() {
        initialSpan = 1.0
        currentSpan = 1.0
        this.hasDisabledRotatationAndFling = false
        this.hasDisabledTilt = false
        pinchStarted = false
    }

    override fun onTouch(event: MotionEvent) {
        // Ignore the event while pinching is blocked, except in the case of up or cancel.
        if (currentGestureState.shouldNotPinch && (event.actionMasked != MotionEvent.ACTION_UP) && (event.actionMasked != MotionEvent.ACTION_CANCEL)) {
            return
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> reset()
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Re-measuring on every pointer change means the jump in spread from adding or
                // lifting a finger is not read as scaling.
                val midpoint = event.getMidpoint()
                currentSpan = event.span(midpoint)
                initialSpan = currentSpan
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // End carries the neutral factor 1.0 and is sent only if Start was sent earlier.
                if (this.pinchStarted) {
                    emitScaleChanged(
                        event.getMidpoint(),
                        1.0,
                        ScaleChangeEvent.ScaleStatus.End,
                        event
                    )
                }
                reset()
            }
            MotionEvent.ACTION_MOVE -> {
                // Needs at least two pointers and the GestureState movement flag; a single-finger
                // drag never scales.
                if ((event.pointerCount > 1) && currentGestureState.hasAnyPointerMoved) {
                    val midpoint = event.getMidpoint()
                    val span = event.span(midpoint)

                    // A zero span would make the ratio or scale factor divide by zero, so the move
                    // is skipped and currentSpan is left unchanged.
                    if (initialSpan == 0.0 || span == 0.0 || currentSpan == 0.0) {
                        return
                    }

                    // Check if rotating or flinging should be locked
                    val doRotate: () -> Boolean = {
                        compareToThreshold(thresholdsAndTimeouts.pinchRotateLockThreshold)
                    }
                    // Checked until it first trips, once per gesture. The ratio uses currentSpan,
                    // which here still holds the previous move's span. For example, with threshold
                    // 0.1, baseline 200 and span 230, the ratio is 1.15, which lies outside
                    // 0.9..1.1, so the lock trips.
                    if (!this.hasDisabledRotatationAndFling) {
                        if (doRotate()) {
                            // The local flag below is set even when zoom is disabled, so such a
                            // gesture never blocks rotation later.
                            if (interactionOptions.isZoomEnabled) {
                                currentGestureState.shouldNotRotate = true
                                currentGestureState.shouldNotFling = true
                                currentGestureState.shouldNotGeometryEditorDrag = true
                            }
                            this.hasDisabledRotatationAndFling = true
                        }
                    }

                    // Check if tilting should be locked
                    val doTilt: () -> Boolean = {
                        compareToThreshold(thresholdsAndTimeouts.pinchTiltLockThreshold)
                    }
                    // Tilt locking works on its own threshold and does not depend on the zoom
                    // option.
                    if (this.hasDisabledTilt.not()) {
                        if (doTilt()) {
                            currentGestureState.shouldNotTilt = true
                            this.hasDisabledTilt = true
                        }
                    }
                    // Worked example: span 110 over a previous span of 100 gives 1.1, amplified to
                    // 1 + 0.1 × 1.3 = 1.13. A factor of 0.5 becomes 0.35. The 0.01 floor keeps the
                    // result positive for factors below about 0.238.
                    val scaleFactor = span / currentSpan
                    val translatedScaleFactor = max((1 + (scaleFactor - 1) * 1.3), 0.01)
                    if (!(this.pinchStarted)) {
                        // Send signal of first pinch.
                        this.pinchStarted = true
                        // Evaluated only on the first scaling move of a pinch.
                        if (useLocationDisplayAnchor()) {
                            // Pan is disabled after scaling starts.
                            currentGestureState.shouldNotPan = true
                        }
                        emitScaleChanged(
                            midpoint,
                            translatedScaleFactor,
                            ScaleChangeEvent.ScaleStatus.Start, event
                        )
                    } else {
                        emitScaleChanged(
                            midpoint,
                            translatedScaleFactor,
                            ScaleChangeEvent.ScaleStatus.Scaling, event
                        )
                    }
                    // The next move's factor is relative to this span.
                    currentSpan = span
                }
            }
            MotionEvent.ACTION_OUTSIDE -> {}
            else -> {}
        }
    }
}
