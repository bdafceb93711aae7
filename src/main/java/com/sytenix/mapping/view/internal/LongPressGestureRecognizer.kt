/*
 * Detects a long press from a stream of touch events and publishes it, along with any drag and end
 * that follow, on three shared flows. onTouch drives a two-state machine: a down that is not part
 * of a possible double tap starts a delayed coroutine, and later events either cancel it through
 * reset or let it fire. The waiting state and the timer job change together, so every path that
 * abandons a gesture goes through reset. Flags on the shared GestureState, such as shouldNotPan,
 * are written here as the gesture progresses.
 */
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

internal class LongPressGestureRecognizer(
  private val currentGestureState: GestureState,
  private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
  private val shouldLongPressDrag: () -> Boolean = { false },
  private val checkIfGeometryEditorAccepts: (DoubleXY) -> Boolean = { false },
  private val scope: CoroutineScope
) : GestureRecognizer {

  // WAITING_FOR_TIMER means a down was accepted and its timer job was launched; it stays set after
  // the timer fires until cleanup or reset.
  enum class WaitingState {
    WAITING_FOR_DOWN,
    WAITING_FOR_TIMER
  }

  // Local instance state
  private var waitingState = WaitingState.WAITING_FOR_DOWN
  // Delayed job that emits the long press; null when no press is pending.
  private var timerJob: Job? = null

  // Private flow sinks
  private val _onLongPress = MutableSharedFlow<RecognizerLongPressEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  // This flow and the other two keep no replay and a one-slot buffer that drops the oldest value,
  // so tryEmit never suspends, and a value emitted while nothing collects is lost.
  val onLongPress: SharedFlow<RecognizerLongPressEvent> = _onLongPress

  private val _onLongPressDrag = MutableSharedFlow<DoubleXY>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onLongPressDrag: SharedFlow<DoubleXY> = _onLongPressDrag

  private val _onLongPressEnd = MutableSharedFlow<Unit>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onLongPressEnd: SharedFlow<Unit> = _onLongPressEnd

  data class RecognizerLongPressEvent(
    val screenCoordinate: DoubleXY,
    val motionEvent: MotionEvent
  )

  // Runs before each event: if the timer already finished while the state is still
  // WAITING_FOR_TIMER, the state returns to WAITING_FOR_DOWN so the next down can start a new
  // timer.
  private fun cleanUpFromPreviousGesture() {
    if (waitingState == WaitingState.WAITING_FOR_TIMER && !isTimerJobRunning()) {
      reset()
    }
  }

  private fun emitLongPress(recognizerLongPressEvent: RecognizerLongPressEvent) {
    _onLongPress.tryEmit(recognizerLongPressEvent)
  }

  private fun emitLongPressDrag(screenCoordinate: DoubleXY) {
    _onLongPressDrag.tryEmit(screenCoordinate)
  }

  private fun emitLongPressEnd() {
    _onLongPressEnd.tryEmit(Unit)
  }

  private fun isTimerJobRunning(): Boolean {
    return timerJob?.isActive == true
  }

  // Cancelling the job before its delay ends is what stops a long press from being emitted.
  private fun reset() {
    waitingState = WaitingState.WAITING_FOR_DOWN
    timerJob?.cancel()
    timerJob = null
  }

  override fun onTouch(event: MotionEvent) {
    cleanUpFromPreviousGesture()

    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        when (waitingState) {
          WaitingState.WAITING_FOR_DOWN -> {
            // Check double-tap timeout
            val lastUp = currentGestureState.lastUpEvent
            // Example: with doubleTapTimeout 300 and a gap of 200 since the last up, 200 < 300, so
            // this down starts no timer and the state stays WAITING_FOR_DOWN.
            if (lastUp != null) {
              if (event.timeSince(lastUp) < thresholdsAndTimeouts.doubleTapTimeout) {
                // Ignore while a double-tap is being recognized
                return
              }
            }

            // Start waiting for a long press
            waitingState = WaitingState.WAITING_FOR_TIMER
            val downPos = DoubleXY(event.x, event.y)

            // Print failures of the timer coroutine instead of crashing
            val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
              exception.printStackTrace()
            }

            // The captured down position and event are emitted only if nothing resets the job
            // within longPressTimeout.
            timerJob = scope.launch(Dispatchers.Main.immediate + coroutineExceptionHandler) {
              delay(thresholdsAndTimeouts.longPressTimeout)
              // Block geometry editor drags when the editor does not accept the down position
              if (!checkIfGeometryEditorAccepts(downPos)) {
                currentGestureState.shouldNotGeometryEditorDrag = true
              }
              emitLongPress(RecognizerLongPressEvent(downPos, event))
            }.apply { start() }
          }
          WaitingState.WAITING_FOR_TIMER -> {
            // A second down while waiting for the timer cancels the long press
            reset()
          }
        }
      }

      MotionEvent.ACTION_MOVE -> {
        // While a long-press drag is allowed, every move is forwarded and the fling, pinch, rotate
        // and pan flags are set on the shared state.
        if (shouldLongPressDrag()) {
          emitLongPressDrag(DoubleXY(event.x, event.y))
          currentGestureState.shouldNotFling = true
          currentGestureState.shouldNotPinch = true
          currentGestureState.shouldNotRotate = true
          currentGestureState.shouldNotPan = true
        } else if (currentGestureState.hasAnyPointerMoved) {
          // Cancel once any pointer has moved
          reset()
        }
      }

      // The end is emitted on every up, whether or not a long press fired, before the state is
      // cleared.
      MotionEvent.ACTION_UP -> {
        emitLongPressEnd()
        reset()
      }

      // A second pointer going down or up, or a cancel, abandons any pending long press.
      MotionEvent.ACTION_POINTER_DOWN,
      MotionEvent.ACTION_POINTER_UP,
      MotionEvent.ACTION_CANCEL -> {
        reset()
      }
    }
  }
}
