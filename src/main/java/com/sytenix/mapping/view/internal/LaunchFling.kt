package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Initiates a suspended and scope-bound flow collection to launch a [DefaultSceneViewOnTouchListener]'s
 * fling flow.
 */
internal suspend fun CoroutineScope.launchFling(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Unit>,
  listener: DefaultSceneViewOnTouchListener,
) {
  // Collection runs only while the owner is at least minActiveState and restarts when it returns
  // there; returns once the owner is destroyed.
  owner.repeatOnLifecycle(minActiveState) {
    collectFling(flow = flow, listener = listener)
  }
}
