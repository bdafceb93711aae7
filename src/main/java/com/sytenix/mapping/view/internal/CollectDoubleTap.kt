package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Starts a flow collection to listen to [DefaultSceneViewOnTouchListener]'s DoubleTap flow of
 * [DoubleTapGestureRecognizer.RecognizerDoubleTapEvent].
 */
internal suspend fun CoroutineScope.collectDoubleTap(
  flow: Flow<DoubleTapGestureRecognizer.RecognizerDoubleTapEvent>,
  listener: DefaultSceneViewOnTouchListener,
) {
  // Events reach the listener in emission order; returns only when the flow completes or this
  // scope is cancelled.
  flow.collect(DoubleTapCollector<DoubleTapGestureRecognizer.RecognizerDoubleTapEvent>(scope = this, listener = listener))
}
