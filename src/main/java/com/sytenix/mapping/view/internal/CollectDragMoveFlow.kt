/*
 * Collects the flow, passing each item through a DragMoveCollector that forwards it to the
 * listener.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend inline fun <T> CoroutineScope.collectDragMoveFlow(
    flow: Flow<T>,
    listener: DefaultMapViewOnTouchListener
) {
    flow.collect(DragMoveCollector(this, listener))
}
