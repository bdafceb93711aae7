/*
 * Starts drag-move collection whenever the owner's lifecycle reaches minActiveState and cancels it
 * when the lifecycle falls below. The call suspends until the lifecycle is destroyed.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend inline fun <T> repeatCollectDragMoveFlow(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    listener: DefaultMapViewOnTouchListener
) {
    owner.repeatOnLifecycle(minActiveState) {
        collectDragMoveFlow(flow, listener)
    }
}
