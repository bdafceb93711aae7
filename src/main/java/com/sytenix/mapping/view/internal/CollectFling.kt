package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Starts a flow collection to listen to a [DefaultSceneViewOnTouchListener]'s fling flow.
 */
internal suspend fun CoroutineScope.collectFling(
  flow: Flow<Unit>,
  listener: DefaultSceneViewOnTouchListener,
) {
  // Suspends until the flow completes or this scope is cancelled.
  flow.collect(FlingCollector<Unit>(scope = this, listener = listener))
}
