/*
 * Ties confirmed single-tap delivery to a lifecycle, forwarding each emitted event to the listener
 * only while the owner is at least at minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Initiates a suspended and scope-bound flow collection for a [DefaultSceneViewOnTouchListener]'s
 * SingleTapConfirmedGestureRecognizer flow.
 */
internal suspend fun CoroutineScope.launchSingleTap(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent>,
  listener: DefaultSceneViewOnTouchListener,
) {
  owner.repeatOnLifecycle(minActiveState) {
    // The collector gets the block's own scope, which is cancelled whenever the owner drops below
    // minActiveState.
    collectSingleTap(flow = flow, listener = listener)
  }
}
