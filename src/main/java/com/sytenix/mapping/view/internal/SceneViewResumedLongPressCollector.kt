/*
 * Forwards each long-press event from the flow to the listener's onRecognizerLongPress, collecting
 * only while the owner is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class SceneViewResumedLongPressCollector(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<LongPressGestureRecognizer.RecognizerLongPressEvent>,
  private val listener: DefaultSceneViewOnTouchListener
) {
  // Collects the flow each time the owner's lifecycle reaches minActiveState.
  suspend fun collect() {
    // Each return to minActiveState starts a fresh collect on the flow, and collect() suspends
    // until the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect { event ->
        listener.onRecognizerLongPress(event)
      }
    }
  }
}
