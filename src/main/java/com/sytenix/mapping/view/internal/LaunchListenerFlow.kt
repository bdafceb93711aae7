package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Initiates a suspended and scope-bound flow collection to launch a [DefaultSceneViewOnTouchListener]'s
 * listener flow.
 */
internal suspend fun CoroutineScope.launchListenerFlow(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<*>,
  listener: DefaultSceneViewOnTouchListener,
) {
  // Suspends until the owner is destroyed, restarting the collection each time the lifecycle
  // reaches minActiveState and cancelling it when it drops below.
  owner.repeatOnLifecycle(minActiveState) {
    // Runs with the block's own scope, so the collector's scope is cancelled on each drop below
    // minActiveState.
    collectListenerFlow(flow = flow, listener = listener)
  }
}

/**
 * Starts a flow collection for a [DefaultSceneViewOnTouchListener]'s listener flow.
 */
internal suspend fun CoroutineScope.collectListenerFlow(
  flow: Flow<*>,
  listener: DefaultSceneViewOnTouchListener,
) {
  flow.collect(CompletedListenerCollector<Any>(scope = this, listener = listener))
}
