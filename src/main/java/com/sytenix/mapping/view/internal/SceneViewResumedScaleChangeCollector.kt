/*
 * Passes each scale-change event from the flow to the listener's onRecognizerScaleChange while the
 * owner's lifecycle is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.flow.Flow

internal class SceneViewResumedScaleChangeCollector(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<ScaleChangeEvent>,
  private val listener: DefaultSceneViewOnTouchListener
) {
  // Collects the flow each time the owner's lifecycle reaches minActiveState.
  suspend fun collect() {
    // Dropping below minActiveState cancels this collect, and reaching it again restarts it, until
    // the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect { event ->
        listener.onRecognizerScaleChange(event)
      }
    }
  }
}
