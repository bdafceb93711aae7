package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Starts a flow collection to listen to a [DefaultSceneViewOnTouchListener]'s
 * [SingleTapConfirmedGestureRecognizer] flow.
 */
internal suspend fun CoroutineScope.collectSingleTap(
  flow: Flow<SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent>,
  listener: DefaultSceneViewOnTouchListener,
) {
  // The flow's element type matches the collector's cast, so that cast does not fail for this
  // flow.
  flow.collect(SingleTapCollector<SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent>(scope = this, listener = listener))
}
