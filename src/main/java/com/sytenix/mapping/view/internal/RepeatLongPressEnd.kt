/*
 * Starts collectLongPressEnd in a new coroutine each time the lifecycle reaches minActiveState and
 * cancels it when the lifecycle falls below that state. The call suspends until destruction.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.repeatLongPressEnd(
    minActiveState: Lifecycle.State,
    flow: Flow<Unit>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    repeatOnLifecycle(minActiveState) {
        collectLongPressEnd(
            flow,
            touchListener,
        )
    }
}
