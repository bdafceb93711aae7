/*
 * Feeds each ScaleChangeEvent from the flow to onRecognizerScaleChange while the owner is at least
 * minActiveState.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * Similar to [Lifecycle.repeatOnLifecycle], but it collects the flow.
 */
internal suspend inline fun DefaultMapViewOnTouchListener.collectScaleChangesWhenResumed(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<ScaleChangeEvent>,
) {
    // Suspends until the owner is destroyed; collection is cancelled and relaunched as the state
    // is left and re-entered.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect {
            onRecognizerScaleChange(it)
        }
    }
}
