/*
 * Starts collectMapViewFling in a new coroutine each time the lifecycle reaches minActiveState and
 * cancels it when the lifecycle falls below that state. The call suspends until the lifecycle is
 * destroyed.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.FlingEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.repeatFling(
    minActiveState: Lifecycle.State,
    flow: Flow<FlingEvent>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    repeatOnLifecycle(minActiveState) {
        collectMapViewFling(
            flow,
            touchListener,
        )
    }
}
