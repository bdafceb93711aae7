/*
 * Passes each long-press drag position from a flow to the touch listener's
 * onRecognizerLongPressDrag, one call per emitted DoubleXY.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LongPressDragCollector internal constructor(
  private val scope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener,
) : FlowCollector<DoubleXY> {
  public override suspend fun emit(`value`: DoubleXY) {
    // The emitter waits for this call to return before sending the next point.
    listener.onRecognizerLongPressDrag(`value`)
  }
}
