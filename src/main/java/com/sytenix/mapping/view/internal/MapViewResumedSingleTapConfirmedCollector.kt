/*
 * Delivers each confirmed single-tap event to the touch listener while the owner's lifecycle stays
 * at or above minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class MapViewResumedSingleTapConfirmedCollector internal constructor(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val launchAndCollectIn:
      Flow<SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent>,
  private val listener: DefaultMapViewOnTouchListener,
) {
  public suspend operator fun invoke() {
    // Below that state the collect is cancelled, and it restarts when the lifecycle climbs back,
    // so invoke suspends until the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
      launchAndCollectIn.collect {
        listener.onRecognizerSingleTapConfirmed(it)
      }
    }
  }
}
