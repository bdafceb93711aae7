/*
 * Delivers each two-pointer tap event from the flow to the listener's onRecognizerTwoPointerTap,
 * collecting only while the owner is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class SceneViewResumedTwoPointerTapCollector(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val flow: Flow<TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent>,
  private val listener: DefaultSceneViewOnTouchListener
) {
  // Collects the flow each time the owner's lifecycle reaches minActiveState.
  suspend fun collect() {
    // Collection is cancelled below minActiveState and restarted on each return, and collect()
    // suspends until destruction.
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect { event ->
        listener.onRecognizerTwoPointerTap(event)
      }
    }
  }
}
