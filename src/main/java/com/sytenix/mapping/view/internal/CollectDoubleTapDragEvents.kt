/*
 * Forwards each double-tap-drag recognizer event to the touch listener, only while the owner's
 * lifecycle is at or above the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectDoubleTapDragEvents(
    minActiveState: Lifecycle.State,
    flow: Flow<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent>,
    listener: DefaultSceneViewOnTouchListener
) {
    // The caller stays suspended here until the lifecycle is destroyed.
    this.repeatOnLifecycle(minActiveState) {
        flow.collect {
            listener.onRecognizerDoubleTapDragEvent(it)
        }
    }
}
