/*
 * Case 0 launches one collector per source flow into a shared channel and records each source's
 * latest value. After each batch of updates, once every source has produced, it calls the
 * transform with the whole array. Case 1 fills a context from the function's parameters and the
 * captured entries. Unless the function takes no arguments, it also adds an arguments value.
 */
package app.dispatch4

import app.eval.FlowContext
import eval.PregnancyCompanion
import kotlin.Pair as l_2
import hh.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.flow3.JsBooleanLike
import script.JsStrings
import script.JsValue
import script.RefreshContinuation2
import java.util.concurrent.atomic.AtomicInteger

// Case 0 combines the latest values of several flows; case 1 binds call
// parameters, captured entries and the "arguments" value into a context.
internal class FlowCombineSuspendLambda(
    private val caseIndex: Int,
    private val sources: Any?,
    private val mapping: Any?,
    private val names: Any?,
) {
    suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> invoke2Internal(receiver as CoroutineScope)
        else -> invoke3Internal(receiver as FlowContext)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invoke2Internal(scope: CoroutineScope): Any? {
        val flows = sources as Array<Flow<Any?>>
        val combineTransform = mapping as suspend (FlowCollector<Any?>, Array<Any?>) -> Unit
        val flowCollector = names as FlowCollector<Any?>
        val n = flows.size
        // No sources means nothing is ever emitted and the body returns at once.
        if (n == 0) return Unit
        val latest = arrayOfNulls<Any?>(n)
        latest.fill(FlowMarkers.UNINITIALIZED, 0, n)
        val ch = Channel<IndexedValue<Any?>>(n)
        // Counts running upstreams; the last one to finish closes the channel, which ends the
        // receive loop below.
        val remaining = AtomicInteger(n)
        for (i in 0 until n) {
            scope.launch {
                PaymentSuspendLambda(0, flows, i, remaining, ch).invoke()
            }
        }
        // Marks the round in which each index last changed.
        val ss = ByteArray(n)
        var count = n
        var cycle = 0
        while (true) {
            // A new epoch per round; a second update for the same index ends the batch
            cycle++
            var update = ch.receiveCatching().getOrNull() ?: break
            // Drains queued updates without suspending. Example with two sources and queue
            // (0,a),(1,b),(0,c): a and b fill both slots, then c overwrites slot 0 and stops the
            // round, so the transform sees [c, b].
            while (true) {
                val idx = update.index
                // count reaches zero once every index holds a real value.
                if (latest[idx] === FlowMarkers.UNINITIALIZED) count--
                latest[idx] = update.value
                if (ss[idx] == cycle.toByte()) break
                ss[idx] = cycle.toByte()
                update = ch.tryReceive().getOrNull() ?: break
            }
            if (count == 0) {
                combineTransform(flowCollector, latest)
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invoke3Internal(context: FlowContext): Any? {
        val function = sources as JsBooleanLike
        val readBlock = mapping as Map<CharSequence, l_2<*, *>>
        val keysDecoded = names as List<Any?>
        for ((i, item) in function.parameters.withIndex()) {
            item.collectPage(i, keysDecoded, context)
        }
        for ((key, value) in readBlock) {
            // Each pair gives the value first and its kind second.
            context.define(JsStrings.wrap(key), value.X as JsValue, value.c as PregnancyCompanion)
        }
        if (!function.hasNoArguments) {
            // Defined last, with local kind, from the full argument list.
            context.define(JsStrings.wrap("arguments"), RefreshContinuation2(p_2.x0(keysDecoded)), PregnancyCompanion.Local)
        }
        return Unit
    }

}
