package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * A SingleTapConfirmedGestureRecognizer is a wrapper for all the logic that is needed to properly
 * recognize a singleTapConfirmed (or singleTap) gesture.
 */
internal class SingleTapConfirmedGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val scope: CoroutineScope
) : GestureRecognizer {
    /**
     * tryEmit never suspends: a single buffered slot with DROP_OLDEST keeps only the newest tap
     * for a slow collector.
     */
    private val _onSingleTapConfirmed = MutableSharedFlow<RecognizerSingleTapEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow of [RecognizerSingleTapEvent]s.
     */
    val onSingleTapConfirmed: SharedFlow<RecognizerSingleTapEvent> = _onSingleTapConfirmed

    enum class WaitingState {
        WAITING_FOR_DOWN,
        WAITING_FOR_UP,
        WAITING_FOR_TIMER
    }

    private var waitingState = WaitingState.WAITING_FOR_DOWN

    /**
     * A RecognizerSingleTapEvent is simply a ScreenPoint and a MotionEvent. The MotionEvent
     * is provided in the event that gesture logic needs details about the generating event.
     */
    data class RecognizerSingleTapEvent(
        val screenCoordinate: DoubleXY,
        val motionEvent: MotionEvent
    )

    private var timerJob: Job? = null

    /**
     * Emits the confirmed single tap event.
     */
    private fun emitSingleTapConfirmed(recognizerSingleTapEvent: RecognizerSingleTapEvent) {
        _onSingleTapConfirmed.tryEmit(recognizerSingleTapEvent)
    }

    /**
     * A missing job counts as not running.
     */
    private inline val isTimerJobRunning
        get() = timerJob?.let { it.isActive } ?: false

    /**
     * Resets the state left behind by a previous gesture whose timer has already finished.
     */
    private fun cleanUpFromPreviousGesture () {
        // If we are still waiting on the timer but it is no longer running,
        // go back to waiting for a down event.
        if ((this.waitingState == WaitingState.WAITING_FOR_TIMER) && (isTimerJobRunning.not())) {
            reset()
        }
    }

    private fun reset() {
        this.waitingState = WaitingState.WAITING_FOR_DOWN
        timerJob?.cancel()
        timerJob = null
    }

    override fun onTouch(event: MotionEvent) {
        // A timer that has already emitted leaves the state at WAITING_FOR_TIMER. This returns to
        // WAITING_FOR_DOWN before the event is handled.
        cleanUpFromPreviousGesture()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                when (this.waitingState) {
                    WaitingState.WAITING_FOR_DOWN -> {
                        if (currentGestureState.lastUpEvent != null) {
                            // A quick press after the last up, with no pointer movement before it,
                            // is part of a double tap and does not count towards a single tap.
                            val pointerMoveTooFarForDoubleTap =
                                currentGestureState.hasAnyPointerMovedPreviously.not()
                            val timeoutSinceLastUp =
                                event.timeSince(currentGestureState.lastUpEvent!!) < thresholdsAndTimeouts.doubleTapTimeout

                            // Staying in WAITING_FOR_DOWN makes the following up hit reset, so the
                            // second press of a double tap never confirms a single tap.
                            if (pointerMoveTooFarForDoubleTap && timeoutSinceLastUp) {
                                // Stay waiting for down.
                            } else {
                                waitingState = WaitingState.WAITING_FOR_UP
                            }
                        } else {
                            // The first press.
                            waitingState = WaitingState.WAITING_FOR_UP
                        }
                    }
                    WaitingState.WAITING_FOR_UP -> reset()
                    // A new down while the timer is pending cancels it, so the first tap of a
                    // double tap is never confirmed.
                    WaitingState.WAITING_FOR_TIMER -> reset()
                }
            }
            MotionEvent.ACTION_UP -> {
                when (this.waitingState) {
                    WaitingState.WAITING_FOR_UP -> {
                        // If an up event arrives too late, it is not counted as a single tap.
                        val lastDownEvent = currentGestureState.lastDownEvent
                        // The press must last less than longPressTimeout; a missing down event
                        // also falls through to reset.
                        if (lastDownEvent != null && (event.timeSince(lastDownEvent) < thresholdsAndTimeouts.longPressTimeout)) {
                            val screenCoordinate = DoubleXY(event.x.toDouble(), event.y.toDouble())
                            // Launch the timer job.
                            this.timerJob = scope.launch(Dispatchers.Main.immediate +
                                CoroutineExceptionHandler { _, exception ->
                                    exception.printStackTrace()
                                }) {
                                // The delay is cancellable, so any reset during it stops the
                                // emission.
                                delay(thresholdsAndTimeouts.doubleTapTimeout)
                                emitSingleTapConfirmed(
                                    RecognizerSingleTapEvent(
                                        screenCoordinate = screenCoordinate,
                                        motionEvent = event
                                    )
                                )
                            }
                            timerJob!!.start()
                            this.waitingState = WaitingState.WAITING_FOR_TIMER
                        } else {
                            reset()
                        }
                    }
                    WaitingState.WAITING_FOR_DOWN -> reset()
                    WaitingState.WAITING_FOR_TIMER -> reset()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement past what GestureState counts as moved turns the press into something
                // other than a tap.
                if (currentGestureState.hasAnyPointerMoved) {
                    reset()
                }
            }
            MotionEvent.ACTION_CANCEL -> reset()
            MotionEvent.ACTION_OUTSIDE -> {}
            // A second pointer going down or up rules out a single tap.
            MotionEvent.ACTION_POINTER_DOWN -> reset()
            MotionEvent.ACTION_POINTER_UP -> reset()
            MotionEvent.ACTION_HOVER_MOVE -> {}
            MotionEvent.ACTION_SCROLL -> {}
            MotionEvent.ACTION_HOVER_ENTER -> {}
            MotionEvent.ACTION_HOVER_EXIT -> {}
            MotionEvent.ACTION_BUTTON_PRESS -> {}
            MotionEvent.ACTION_BUTTON_RELEASE -> {}
            else -> {}
        }
    }
}
