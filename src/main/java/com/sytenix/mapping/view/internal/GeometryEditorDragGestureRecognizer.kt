/*
 * Turns raw touch events into drag-move and drag-end events for a geometry editor, once the shared
 * GestureState reports that the pointers have moved past its threshold. DOWN records the first
 * pointer. On the first MOVE that qualifies, the acceptance callback is asked about that pointer's
 * position. If it accepts, the shared state's fling, pinch, rotate and pan flags are set and moves
 * are emitted. UP emits an end event and resets. It reads hasAnyPointerMoved from GestureState,
 * which only GestureState.onTouch updates on MOVE events.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent

import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A gesture recognizer which is concerned with geometry editor drag gestures.
 */
internal class GeometryEditorDragGestureRecognizer(
    private val currentGestureState: GestureState,
    private val checkIfGeometryEditorAccepts: (DoubleXY) -> Boolean
) : GestureRecognizer {

    /**
     * Emitted upon a UP event.
     */
    private val _onDragEnd = MutableSharedFlow<GeometryEditorDragEndEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This is the read-only view. The private flow has a one-slot buffer with DROP_OLDEST, so
     * tryEmit never suspends, and a slow collector may see only the newest event.
     */
    val onDragEnd: SharedFlow<GeometryEditorDragEndEvent> = _onDragEnd

    /**
     * Emitted upon a MOVE MotionEvent.
     */
    private val _onDragMove = MutableSharedFlow<GeometryEditorDragMoveEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onDragMove: SharedFlow<GeometryEditorDragMoveEvent> = _onDragMove

    /**
     * Whether the GeometryEditor will/does consume this gesture.
     */
    private var isGestureAcceptedByGeometryEditor = false

    /**
     * The id of the pointer corresponding to the first finger.
     */
    private var primaryPointerId: Int? = null

    /**
     * Uses tryEmit rather than emit so that it can be called from the non-suspending onTouch.
     */
    private fun emitEnd(screenCoordinate: DoubleXY) {
        _onDragEnd.tryEmit(
            GeometryEditorDragEndEvent(
                screenCoordinate = screenCoordinate
            )
        )
    }

    private fun emitMove(screenCoordinate: DoubleXY) {
        _onDragMove.tryEmit(
            GeometryEditorDragMoveEvent(
                screenCoordinate = screenCoordinate
            )
        )
    }

    /**
     * Clearing the acceptance flag makes the next gesture ask the callback again.
     */
    private fun reset() {
        primaryPointerId = null
        isGestureAcceptedByGeometryEditor = false
    }

    override fun onTouch(event: MotionEvent) {
        // UP and CANCEL are always handled so the recognizer can finish and reset
        if(!(event.actionMasked == MotionEvent.ACTION_CANCEL || event.actionMasked == MotionEvent.ACTION_UP) && currentGestureState.shouldNotGeometryEditorDrag) {
            // While the shared flag is set, DOWN, MOVE and POINTER_UP are ignored entirely, so no
            // primary pointer is recorded and nothing is emitted.
            return
        }
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                primaryPointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_UP -> {
                // The flag is checked again here because UP passes the early return even when
                // dragging is vetoed.
                if(isGestureAcceptedByGeometryEditor && !currentGestureState.shouldNotGeometryEditorDrag) {
                    // Index 0 is used because only one pointer remains in an UP event.
                    emitEnd(posFromId(event, event.getPointerId(0)))
                }
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                reset()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves still within the threshold are ignored, so a tap never asks the callback.
                if(currentGestureState.hasAnyPointerMoved) {
                    primaryPointerId?.let { primaryPointerId ->
                        if(!isGestureAcceptedByGeometryEditor) {
                            val pointerLocation = posFromId(event, primaryPointerId)
                            // The callback is asked on every qualifying MOVE until it accepts.
                            // After that it is not asked again until reset.
                            isGestureAcceptedByGeometryEditor = checkIfGeometryEditorAccepts(pointerLocation)
                            if(isGestureAcceptedByGeometryEditor) {
                                // These flags claim the gesture for the editor so that the other
                                // recognizers stand aside until GestureState resets them.
                                currentGestureState.shouldNotFling = true
                                currentGestureState.shouldNotPinch = true
                                currentGestureState.shouldNotRotate = true
                                currentGestureState.shouldNotPan = true
                            }
                        }
                        if(isGestureAcceptedByGeometryEditor) {
                            emitMove(posFromId(event, primaryPointerId))
                        }
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val primaryPointerId = primaryPointerId
                // Lifting a non-primary finger changes nothing. If no primary is known, the code
                // falls through and picks one.
                if(primaryPointerId != null && event.actionIndex != event.findPointerIndex(primaryPointerId)) return
                // The replacement is whichever of indices 0 and 1 is not lifting. For example, if
                // index 0 lifts, the pointer at index 1 becomes primary.
                val newPrimaryPointer = event.getPointerId(
                    if(event.actionIndex == 0) { 1 }
                    else { 0 }
                )
                if(isGestureAcceptedByGeometryEditor) {
                    // Emitting a move immediately moves the drag position to the new primary
                    // finger.
                    emitMove(posFromId(event, newPrimaryPointer))
                }
                this.primaryPointerId = newPrimaryPointer
            }
        }
    }
}
