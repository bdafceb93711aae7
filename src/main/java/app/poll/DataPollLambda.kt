/*
 * Runs one of two pointer-input loops, chosen by mode. Mode 0 waits for a down event, reports its
 * timestamp as a Timing to the callback, then waits for an up on the Main pass. Any other mode
 * reports, for each Initial-pass event, whether it is not ready.
 */
package app.poll

import app.geometry.Timing
import app.gestures.PointerWaits
import app.input.CoroutineScopeHolder
import app.input.EventPass
import app.pointer.Polls
import app.selection.EventChecks

class DataPollLambda(
    private val callback: (Any?) -> Unit,
    private val mode: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? =
        when (mode) {
            0 -> {
                p1 as CoroutineScopeHolder
                val down = Polls.poll(p1)
                down.close()
                callback(Timing(down.timestamp))
                val result = PointerWaits.awaitUp(p1, EventPass.Main)
                result?.close()
                Unit
            }
            else -> {
                p1 as CoroutineScopeHolder
                // Never returns normally; only cancellation or an exception ends this loop.
                while (true) {
                    val event = p1.awaitEvent(EventPass.Initial)
                    callback(!EventChecks.isReady(event))
                }
            }
        }
}
