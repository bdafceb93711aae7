package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that forwards each emission of a [DefaultSceneViewOnTouchListener]'s
 * [DoubleTapGestureRecognizer] flow to
 * [DefaultSceneViewOnTouchListener.onRecognizerDoubleTap].
 *
 * @see collectDoubleTap
 */
internal class DoubleTapCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value that is not a double-tap event throws ClassCastException, which ends this collection
    // and propagates out of repeatOnLifecycle.
    listener.onRecognizerDoubleTap(value as DoubleTapGestureRecognizer.RecognizerDoubleTapEvent)
  }
}
