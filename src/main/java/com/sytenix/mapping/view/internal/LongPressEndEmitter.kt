/*
 * Forwards each long-press end signal to the touch listener; each value is cast to Unit first, so
 * any other value throws ClassCastException.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LongPressEndEmitter<T>(
    private val repeatScope: CoroutineScope,
    private val touchListener: DefaultMapViewOnTouchListener,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Unit)
        touchListener.onRecognizerLongPressEnd()
    }
}
