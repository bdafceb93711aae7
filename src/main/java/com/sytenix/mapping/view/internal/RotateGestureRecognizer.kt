/*
 * Tracks two pointers by id and measures the angle between them when the second pointer lands.
 * Each move then computes the rotation since that baseline. Once the rotation exceeds
 * minRotationRange, and movement is flagged, it emits Start and then Rotating events carrying the
 * change since the last emitted rotation, plus End on up or cancel. A separate flow signals each
 * time the second pointer lands. If a tracked pointer lifts while three or more are down, another
 * pointer takes its place and the baseline is re-measured. When rotation is enabled, it sets
 * shared GestureState flags that block fling, tilt and geometry editor drag; a rotation already
 * under way keeps going even if shouldNotRotate is set.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.angleTo
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.math.abs

/**
 * A RotateGestureRecognizer is a wrapper for all the logic that is needed to properly recognize
 * a rotate gesture.
 */
internal class RotateGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val interactionOptions: InteractionOptions
) : GestureRecognizer {
    private val _onRotationChange = MutableSharedFlow<RotationChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow of [RotationChangeEvent]s.
     */
    val onRotationChange: SharedFlow<RotationChangeEvent> = _onRotationChange

    private val _onRotationStart = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow of [Unit]s. This will be emitted when a second pointer goes down and the
     * rotation state is initialized.
     *
     * Note: unlike [onRotationChange], this flow will not emit
     * [RotationChangeEvent.RotationStatus.Start].
     */
    val onRotationStart: SharedFlow<Unit> = _onRotationStart.asSharedFlow()

    /**
     * -1 until a second pointer goes down; afterwards these ids, not indices, are used to read
     * pointer positions.
     */
    private var firstPointerId = -1
    private var secondPointerId = -1
    /**
     * previousRotation is the rotation in the last emitted event, so each event carries an
     * increment rather than the total.
     */
    private var initialPointerAngle = 0.0
    private var previousRotation = 0.0
    private var midpoint: DoubleXY = DoubleXY.zero
    /**
     * Set by the first move past the threshold and cleared only on ACTION_DOWN, so it stays true
     * after up or cancel until the next gesture starts.
     */
    private var isRotating = false

    /**
     * Returns the smallest of the pointer indices 0, 1 and 2 that is neither `first` nor `second`.
     */
    private fun chooseSmallestUnusedIndex(`first`: Int, `second`: Int): Int {
        // Only indices 0 to 2 are considered. Examples: first 0 and second 2 give 1; first 1 and
        // second 0 give 2; if neither is 0, the result is 0.
        return if ((`first` == 0 || `second` == 0)) { if (`first` == 1 || `second` == 1) { 2 } else { 1 } } else { 0 }
    }

    /**
     * Wrapper for [angleTo].
     */
    private fun computeAngleBetweenFirstTwoPointers(event: MotionEvent) = posFromId(event, firstPointerId).angleTo(posFromId(event, secondPointerId))

    /**
     * Wrapper for [normalize]
     */
    private fun computeDelta(rotation: Double, previous: Double) = normalize(rotation - previous)

    /**
     * Wrapper for [getMidpoint].
     */
    private fun computeMidpointOfFirstTwoPointers(event: MotionEvent) = listOf(posFromId(event, firstPointerId), posFromId(event, secondPointerId)).getMidpoint()

    /**
     * Wrapper for [normalize]
     */
    private fun computeRotation(currentPointerAngle: Double, initialPointerAngle: Double) = normalize(initialPointerAngle - currentPointerAngle)

    /**
     * Emits a rotation change event.
     */
    private fun emitRotationChanged(
        rotation: Double,
        midpoint: DoubleXY,
        status: RotationChangeEvent.RotationStatus,
        event: MotionEvent
    ) {
        // deltaDegrees is normalize(rotation − previousRotation); for example, previous 10 and
        // rotation 15 give normalize(5).
        _onRotationChange.tryEmit(
            RotationChangeEvent(
                deltaDegrees = computeDelta(
                    rotation = rotation,
                    previous = previousRotation
                ),
                screenCoordinate = midpoint,
                status = status,
                motionEvent = event
            )
        )
    }

    private fun emitRotationStarted() {
        // Emitted when the pair is initialized, before any threshold is crossed.
        _onRotationStart.tryEmit(Unit)
    }

    private fun initializeRotationState(event: MotionEvent) {
        initialPointerAngle = computeAngleBetweenFirstTwoPointers(event)
        // Zeroing previousRotation makes the next delta measured from the new baseline.
        previousRotation = 0.0
    }

    override fun onTouch(event: MotionEvent) {
        // Ignore the event while rotating is blocked, unless a rotation is already in progress.
        if (currentGestureState.shouldNotRotate && isRotating.not()) {
            return
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reaches here only if the guard passes; it marks a fresh gesture as not rotating.
                isRotating = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the arrival of exactly the second pointer sets the pair; a third pointer
                // landing leaves the tracked pair alone.
                if ((event.pointerCount == 2)) {
                    firstPointerId = event.getPointerId(0)
                    secondPointerId = event.getPointerId(1)
                    initializeRotationState(event)
                    emitRotationStarted()
                }
            }
            // If a tracked pointer is lifted up, track another remaining pointer in its place.
            MotionEvent.ACTION_POINTER_UP -> {
                // With only two pointers down there is no spare pointer to swap in, so nothing
                // changes.
                if ((event.pointerCount > 2)) {
                    val firstIndex = event.findPointerIndex(firstPointerId)
                    val secondIndex = event.findPointerIndex(secondPointerId)
                    // actionIndex is the lifting pointer's index, which is still present in this
                    // event; only a tracked pointer triggers a swap.
                    if ((firstIndex == event.actionIndex || secondIndex == event.actionIndex)) {
                        val otherPointer =
                            event.getPointerId(chooseSmallestUnusedIndex(`first` = firstIndex, `second` = secondIndex))
                        if ((firstIndex == event.actionIndex)) {
                            firstPointerId = otherPointer
                        } else {
                            if ((secondIndex == event.actionIndex)) {
                                secondPointerId = otherPointer
                            }
                        }
                        // Re-baselining with the new pair stops the swap from reading as a sudden
                        // rotation.
                        initializeRotationState(event)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if ((event.pointerCount >= 2)) {
                    val currentAngle = computeAngleBetweenFirstTwoPointers(event)
                    // The sign comes from initial minus current angle.
                    val rotation = computeRotation(
                        currentPointerAngle = currentAngle,
                        initialPointerAngle = initialPointerAngle
                    )
                    // The check 0 ≤ |rotation| always holds, so this starts when |rotation|
                    // exceeds minRotationRange. For example, with a range of 5, a rotation of 3
                    // waits and a rotation of −7 starts.
                    if ((isRotating || (currentGestureState.hasAnyPointerMoved && (0 <= abs(rotation) && abs(rotation) <= thresholdsAndTimeouts.minRotationRange).not()))) {
                        midpoint = computeMidpointOfFirstTwoPointers(event)

                        // Reapplied on every rotating move, but only when rotation is enabled.
                        if (interactionOptions.isRotateEnabled) {
                            currentGestureState.shouldNotFling = true
                            currentGestureState.shouldNotTilt = true
                            currentGestureState.shouldNotGeometryEditorDrag = true
                        }

                        // previousRotation is 0 here, so Start's delta is the whole rotation so
                        // far, for example normalize(7).
                        if (isRotating.not()) {
                            isRotating = true
                            emitRotationChanged(
                                rotation,
                                midpoint,
                                RotationChangeEvent.RotationStatus.Start,
                                event
                            )
                        } else {
                            emitRotationChanged(
                                rotation,
                                midpoint,
                                RotationChangeEvent.RotationStatus.Rotating,
                                event
                            )
                        }
                        // The next event's delta is measured from this rotation.
                        this.previousRotation = rotation
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // End's delta is normalize(previousRotation − previousRotation). Its position
                // comes from the event's getMidpoint rather than the tracked pair's midpoint.
                if (isRotating) {
                    emitRotationChanged(
                        this.previousRotation,
                        event.getMidpoint(),
                        RotationChangeEvent.RotationStatus.End,
                        event
                    )
                }
            }
            MotionEvent.ACTION_OUTSIDE -> {}
            else -> {}
        }
    }
}
