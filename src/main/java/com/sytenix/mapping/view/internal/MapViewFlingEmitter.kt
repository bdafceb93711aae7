/*
 * Forwards each collected fling to the touch listener; the standalone cast smart-casts the value
 * to FlingEvent and throws ClassCastException on other types.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.FlingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MapViewFlingEmitter<T>(
    private val repeatScope: CoroutineScope,
    private val touchListener: DefaultMapViewOnTouchListener,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as FlingEvent)
        touchListener.onRecognizerFling(value)
    }
}
