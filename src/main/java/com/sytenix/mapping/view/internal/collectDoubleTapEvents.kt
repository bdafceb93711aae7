/*
 * Ties double-tap recognizer events to a lifecycle, so the listener's double-tap handler runs only
 * while the owner is at least in the given state, RESUMED by default.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collect events on [flow] while [owner] is at least in [minActiveState] and invoke [DefaultMapViewOnTouchListener.onRecognizerDoubleTap]
 */
internal suspend fun DefaultMapViewOnTouchListener.collectDoubleTapEvents(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
  flow: Flow<DoubleTapGestureRecognizer.RecognizerDoubleTapEvent>
) {
  // Collection is cancelled when the owner drops below the state and restarted when it returns;
  // the call suspends until the lifecycle is destroyed.
  owner.repeatOnLifecycle(minActiveState) {
    flow.collect { recognizerDoubleTapEvent: DoubleTapGestureRecognizer.RecognizerDoubleTapEvent ->
      onRecognizerDoubleTap(recognizerDoubleTapEvent)
    }
  }
}
