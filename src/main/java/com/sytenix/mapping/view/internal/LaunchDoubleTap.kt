/*
 * Ties double-tap delivery to a lifecycle, forwarding each emitted event to the listener only
 * while the owner is at least at minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Initiates a suspended and scope-bound flow collection for a [DefaultSceneViewOnTouchListener]'s
 * DoubleTapGestureRecognizer flow.
 */
internal suspend fun CoroutineScope.launchDoubleTap(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<DoubleTapGestureRecognizer.RecognizerDoubleTapEvent>,
  listener: DefaultSceneViewOnTouchListener,
) {
  // Suspends until the owner is destroyed, restarting collection each time the state is reached
  // again.
  owner.repeatOnLifecycle(minActiveState) {
    collectDoubleTap(flow = flow, listener = listener)
  }
}
