/*
 * Delivers two-pointer-tap recognizer events to the listener's handler, but only while the owner's
 * lifecycle is at or above the given state, RESUMED unless stated.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collect events on [flow] while [owner] is at least in [minActiveState] and invoke [DefaultMapViewOnTouchListener.onRecognizerTwoPointerTap]
 */
internal suspend fun DefaultMapViewOnTouchListener.collectTwoPointerTapEvents(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
  flow: Flow<TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent>
) {
  // Because this call suspends until the lifecycle is destroyed, the caller must launch it in its
  // own coroutine.
  owner.repeatOnLifecycle(minActiveState) {
    // Events are handled one at a time, so a slow handler delays the next.
    flow.collect { recognizerTwoPointerTapEvent: TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent ->
      onRecognizerTwoPointerTap(recognizerTwoPointerTapEvent)
    }
  }
}
