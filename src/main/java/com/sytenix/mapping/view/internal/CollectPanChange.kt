/*
 * Collects PanChangeEvent values into a PanChangeEmitter built from the receiving scope and touch
 * listener, suspending until the flow completes or is cancelled.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.PanChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectPanChange(
    flow: Flow<PanChangeEvent>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    flow.collect(
        PanChangeEmitter<PanChangeEvent>(
            this,
            touchListener,
        )
    )
}
