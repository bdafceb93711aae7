/*
 * Feeds interactive-zooming change events into the listener's own zooming flow while the owner's
 * lifecycle stays at or above the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectInteractiveZoomingEvents(
    minActiveState: Lifecycle.State,
    flow: Flow<InteractiveZoomingChangeEvent>,
    listener: DefaultSceneViewOnTouchListener
) {
    // Collection is cancelled when the lifecycle drops below that state and starts a fresh collect
    // when it returns.
    this.repeatOnLifecycle(minActiveState) {
        flow.collect {
            // Forward the event to the listener's own zooming flow
            listener._onInteractiveZooming.tryEmit(it)
        }
    }
}
