/*
 * Collects the Unit flow into a LongPressEndEmitter built from the receiving scope and touch
 * listener, suspending until collection ends.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectLongPressEnd(
    flow: Flow<Unit>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    flow.collect(
        LongPressEndEmitter<Unit>(
            this,
            touchListener,
        )
    )
}
