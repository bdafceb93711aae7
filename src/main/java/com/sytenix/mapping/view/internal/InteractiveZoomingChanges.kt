/*
 * Merges scale and double-tap-drag gesture events into one stream of
 * InteractiveZoomingChangeEvent, keeping each event's motion event and converting its status with
 * toInteractiveZoomingStatus.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.extensions.toInteractiveZoomingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Converts RecognizerDoubleTapDragEvent, ScaleChangeEvent
 * to a one-way stream of [InteractiveZoomingChangeEvent]'s.
 */
internal fun Flow<*>.toInteractiveZoomingChanges(): Flow<InteractiveZoomingChangeEvent> {
    // map is lazy: items are converted one at a time, only while the returned flow is being
    // collected.
    return this.map {
        // Any other item type throws IllegalArgumentException, which fails the downstream
        // collector.
        when (it) {
            is ScaleChangeEvent -> InteractiveZoomingChangeEvent(
                it.status.toInteractiveZoomingStatus(),
                it.motionEvent
            )
            is DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent -> InteractiveZoomingChangeEvent(
                it.status.toInteractiveZoomingStatus(),
                it.motionEvent
            )
            else -> throw IllegalArgumentException("Unexpected event type: $it")
        }
    }
}
