/*
 * Adapts events from two gesture sources into InteractiveZoomingChangeEvents. The mapper is itself
 * a FlowCollector, so an upstream flow collects straight into it. Each value is converted by its
 * runtime type and emitted to the wrapped collector. A value of any other type throws, which ends
 * the collection that fed it.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.extensions.toInteractiveZoomingStatus as toScaleZoomingStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * This intermediate [FlowCollector] maps its values to [InteractiveZoomingChangeEvent]s and further
 * emits them via the underlying collector.
 *
 * @param collector the underlying collector
 */
internal class ZoomingChangeMapper(
    private val collector: FlowCollector<InteractiveZoomingChangeEvent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(
            when (value) {
                is ScaleChangeEvent -> {
                    // Uses the extension imported under the alias toScaleZoomingStatus, not the
                    // unaliased toInteractiveZoomingStatus called for double-tap-drag events.
                    InteractiveZoomingChangeEvent(
                        status = value.status.toScaleZoomingStatus(),
                        motionEvent = value.motionEvent
                    )
                }

                is DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent -> {
                    InteractiveZoomingChangeEvent(
                        status = value.status.toInteractiveZoomingStatus(),
                        motionEvent = value.motionEvent,
                    )
                }

                else -> throw IllegalArgumentException("Unexpected event type: $value")
            }
        )
    }
}
