/*
 * Forwards each collected pan change to the touch listener; the standalone cast smart-casts the
 * value to PanChangeEvent and throws ClassCastException on other types.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.PanChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PanChangeEmitter<T>(
    private val repeatScope: CoroutineScope,
    private val touchListener: DefaultMapViewOnTouchListener,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as PanChangeEvent)
        touchListener.onRecognizerPanChange(value)
    }
}
