package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that forwards each emission of a [DefaultSceneViewOnTouchListener]'s
 * [SingleTapConfirmedGestureRecognizer] flow to
 * [DefaultSceneViewOnTouchListener.onRecognizerSingleTapConfirmed].
 *
 * @see collectSingleTap
 */
internal class SingleTapCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast is unchecked because T is unconstrained, so a value of another type throws
    // ClassCastException here and ends the collection.
    listener.onRecognizerSingleTapConfirmed(value as SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent)
  }
}
