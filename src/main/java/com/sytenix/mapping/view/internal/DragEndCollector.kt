/*
 * Forwards each value of a collected flow to the listener as a geometry-editor drag-end event.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class DragEndCollector<T>(
    private val repeatScope: CoroutineScope,
    private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here, which ends the collection.
        listener.onGeometryEditorDragRecognizerEnd(value as GeometryEditorDragEndEvent)
    }
}
