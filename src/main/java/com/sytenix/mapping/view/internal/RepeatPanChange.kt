/*
 * Starts collectPanChange in a new coroutine each time the lifecycle reaches minActiveState and
 * cancels it when the lifecycle falls below that state. The call suspends until the lifecycle is
 * destroyed.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.PanChangeEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.repeatPanChange(
    minActiveState: Lifecycle.State,
    flow: Flow<PanChangeEvent>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    repeatOnLifecycle(minActiveState) {
        collectPanChange(
            flow,
            touchListener,
        )
    }
}
