/*
 * Runs collectWhileResumed on the flow with the listener, but only while the owner's lifecycle is
 * at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class SceneViewResumedCollector5(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<*>,
  private val listener: DefaultSceneViewOnTouchListener
) {
  // Collects the flow each time the owner's lifecycle reaches minActiveState.
  suspend fun collect() {
    // Cancels the block when the owner falls below minActiveState, and collect() returns only once
    // the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collectWhileResumed(listener)
    }
  }
}
