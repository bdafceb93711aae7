package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collect events on [flow] while [owner] is at least in [minActiveState] and invoke [MapViewRotator.onRotationChangeEvent]
 */
internal suspend fun DefaultMapViewOnTouchListener.collectRotationChangeEvents(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
  flow: Flow<RotationChangeEvent>
) {
  // Each restart begins a fresh collection of flow, so events emitted while the lifecycle is below
  // minActiveState never reach mapViewRotator.
  owner.repeatOnLifecycle(minActiveState) {
    flow.collect { rotationChangeEvent: RotationChangeEvent ->
      mapViewRotator.onRotationChangeEvent(rotationChangeEvent)
    }
  }
}
