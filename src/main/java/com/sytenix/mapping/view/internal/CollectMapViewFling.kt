/*
 * Collects FlingEvent values into a MapViewFlingEmitter built from the receiving scope and touch
 * listener, suspending until the flow completes or is cancelled.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.FlingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectMapViewFling(
    flow: Flow<FlingEvent>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    flow.collect(
        MapViewFlingEmitter<FlingEvent>(
            this,
            touchListener,
        )
    )
}
