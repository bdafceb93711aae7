/*
 * Feeds pinch-drag recognizer events to the touch listener for as long as the owner's lifecycle is
 * at or above the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.launchAndCollectSceneViewFlow(
    minActiveState: Lifecycle.State,
    flow: Flow<ArcGISPinchDragGestureRecognizer.RecognizerPinchDragEvent>,
    listener: DefaultSceneViewOnTouchListener
) {
    // Each time the lifecycle re-enters that state, a new collect of the same flow begins.
    this.repeatOnLifecycle(minActiveState) {
        flow.collect {
            listener.onRecognizerPinchDragEvent(it)
        }
    }
}
