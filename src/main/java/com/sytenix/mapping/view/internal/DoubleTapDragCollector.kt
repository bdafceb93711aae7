/*
 * Casts each value emitted into this collector to a double-tap-drag recognizer event and hands it
 * directly to the touch listener's drag handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that forwards each emitted double-tap-drag event to
 * [DefaultMapViewOnTouchListener.onRecognizerDoubleTapDrag].
 */
internal class DoubleTapDragCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // A value of any other type throws ClassCastException and fails the collection.
    val doubleTapDragEvent =
      value as DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent
    listener.onRecognizerDoubleTapDrag(doubleTapDragEvent)
  }
}
