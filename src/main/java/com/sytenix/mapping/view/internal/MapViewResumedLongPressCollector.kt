/*
 * Hands each long-press event to the touch listener, but collects only while the owner's lifecycle
 * is at least minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class MapViewResumedLongPressCollector internal constructor(
  private val owner: LifecycleOwner,
  private val minActiveState: Lifecycle.State,
  private val launchAndCollectIn: Flow<LongPressGestureRecognizer.RecognizerLongPressEvent>,
  private val listener: DefaultMapViewOnTouchListener,
) {
  public suspend operator fun invoke() {
    // Collection is cancelled below that state and restarted on return, and invoke returns only
    // once the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
      launchAndCollectIn.collect {
        listener.onRecognizerLongPress(it)
      }
    }
  }
}
