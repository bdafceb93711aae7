/*
 * Forwards each value of a collected flow to the listener as a geometry-editor drag-move event.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class DragMoveCollector<T>(
    private val repeatScope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here, which ends the collection.
        listener.onGeometryEditorDragRecognizerMove(value as GeometryEditorDragMoveEvent)
    }
}
