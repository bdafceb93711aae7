package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Similar to [Lifecycle.repeatOnLifecycle], but it collects the flow and maps its events to
 * [InteractiveZoomingChangeEvent]s for the given collector.
 */
internal suspend inline fun <reified T : Any> DefaultMapViewOnTouchListener.collectZoomingChangesWhenResumed(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    collector: FlowCollector<InteractiveZoomingChangeEvent>,
) {
    // Suspends until owner is destroyed. Collection starts when the state reaches minActiveState,
    // is cancelled when it drops below, and restarts from a fresh collect on return.
    owner.repeatOnLifecycle(minActiveState) {
        // Any element other than a scale or double-tap-drag event makes the mapper throw, which
        // ends collection.
        flow.collect(ZoomingChangeMapper(collector))
    }
}
