/*
 * Relays each collected value, cast to an interactive zooming change event, into the listener's
 * _onInteractiveZooming through tryEmit. A value of any other type throws ClassCastException.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ZoomingCollector<T>(
    private val repeatScope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        listener._onInteractiveZooming.tryEmit(value as InteractiveZoomingChangeEvent)
    }
}
