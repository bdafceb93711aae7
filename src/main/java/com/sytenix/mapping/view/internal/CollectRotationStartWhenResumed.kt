/*
 * Calls mapViewRotator.onRotationStartEvent for every flow emission while the owner is at least
 * minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Similar to [Lifecycle.repeatOnLifecycle], but it collects the flow.
 */
internal suspend inline fun DefaultMapViewOnTouchListener.collectRotationStartWhenResumed(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Unit>,
) {
    // Collection stops below that state and restarts when the lifecycle returns to it.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect {
            mapViewRotator.onRotationStartEvent()
        }
    }
}
