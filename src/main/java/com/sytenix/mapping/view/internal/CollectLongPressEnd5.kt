/*
 * Collects the Unit flow into a LongPressEndEmitter5, so each emitted value reaches the touch
 * listener's long-press-end handler until collection ends.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectLongPressEnd5(
    flow: Flow<Unit>,
    touchListener: DefaultMapViewOnTouchListener,
) {
    flow.collect(
        LongPressEndEmitter5<Unit>(
            this,
            touchListener,
        )
    )
}
