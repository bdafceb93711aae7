package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that forwards each emission of a [DefaultSceneViewOnTouchListener]'s
 * fling flow to [DefaultSceneViewOnTouchListener.onRecognizerFling].
 *
 * @see collectFling
 */
internal class FlingCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
  /**
   * The emitted value is ignored, and each emission triggers one fling callback, handled one at a
   * time.
   */
  override suspend fun emit(value: T) {
    listener.onRecognizerFling()
  }
}
