/*
 * Starts collectTouchFlow12 whenever the owner's lifecycle reaches minActiveState and cancels it
 * when the lifecycle falls below. The call suspends until the lifecycle is destroyed.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend inline fun <T> repeatCollectTouchFlow12(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    listener: DefaultMapViewOnTouchListener
) {
    owner.repeatOnLifecycle(minActiveState) {
        collectTouchFlow12(flow, listener)
    }
}
