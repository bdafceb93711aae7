/*
 * Passes each two-pointer drag event to the touch listener, collecting only while the owner's
 * lifecycle is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ResumedLaunch15 internal constructor(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val launchAndCollectIn: Flow<TwoPointerDragGestureRecognizer.RecognizerDragEvent>,
  private val listener: DefaultMapViewOnTouchListener,
) {
  public suspend operator fun invoke() {
    // Each return to minActiveState starts a new collect, so a cold flow runs again from its
    // beginning.
    owner.repeatOnLifecycle(minActiveState) {
      launchAndCollectIn.collect {
        listener.onRecognizerTwoPointerDrag(it)
      }
    }
  }
}
