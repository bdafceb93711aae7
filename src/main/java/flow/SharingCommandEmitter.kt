@file:Suppress("UNCHECKED_CAST")

package flow

import flow.j1_2
import app.bridge.h_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import app.eval.h1_2
import app.flow3.a_2
import app.flow3.e0_2
import app.flow3.l2
import app.flow3.p2_2
import app.flow3.p3_2
import app.fragment.effects.d_2

/**
 * Behaviour is picked by kind; invoke's casts assume that kind's argument types.
 */
class SharingCommandEmitter private constructor(
    val kind: Int,
    val sharingStarted: j1_2?
) : suspend (Any?, Any?) -> Any? {

    constructor(kind: Int) : this(kind, null)

    constructor(sharingStarted: j1_2) : this(0, sharingStarted)

    // kind 0 drives sharing commands, kind 1 slices a list, any other kind parses an integer
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> emitStartStop(p1 as FlowCollector<SharingCommand>, (p2 as Number).toInt())
        1 -> emitSlice(p1 as h1_2, p2 as List<p3_2?>)
        else -> parseInteger(p1 as h1_2, p2 as List<p3_2?>)
    }
}

private suspend fun SharingCommandEmitter.emitStartStop(
    collector: FlowCollector<SharingCommand>,
    count: Int
) {
    if (count > 0) {
        collector.emit(SharingCommand.START)
        return
    }
    delay(0L)
    collector.emit(SharingCommand.STOP)
    // Waiting Long.MAX_VALUE milliseconds means the reset below is effectively never reached, so
    // the replay cache is kept.
    delay(Long.MAX_VALUE)
    collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}

private suspend fun SharingCommandEmitter.emitSlice(runtime: h1_2, list: List<p3_2?>): Any? {
    if (list.isEmpty()) {
        return try {
            runtime.u0() as p3_2?
        } catch (e: ClassCastException) {
            runtime.o0(h_2.v("Cannot convert ", runtime.u0(), " to ", p3_2::class))
        }
    }
    val start = runtime.B(list[0]).toInt().coerceAtLeast(0)
    val items = try {
        runtime.u0() as List<p3_2?>
    } catch (e: ClassCastException) {
        runtime.o0(h_2.v("Cannot convert ", runtime.u0(), " to ", List::class))
    }
    // A missing or undefined end argument means the end of the list
    val end = if (1 >= list.size || list[1] == a_2.c) d_2.f(items.size) else list[1]
    val endIndex = runtime.B(end).toInt()
    // The end is clamped to 0..items.size and the start to at least 0. With five items, start 1 and no end, items 1 to 4
    // are returned; a start at or past the end gives an empty list.
    return l2.j(items.slice(start until endIndex.coerceIn(0, items.size)))
}

private suspend fun SharingCommandEmitter.parseInteger(runtime: h1_2, list: List<p3_2?>): Any? {
    // With no arguments the result is e0_2(false) rather than a parse.
    val value = list.getOrNull(0) ?: return e0_2(false)
    // Radix falls back to 10 when missing, NaN or infinite
    val radix = list.getOrNull(1)
        ?.let { runtime.B(it) }
        ?.takeIf { !it.toDouble().isNaN() && it.toDouble().isFinite() }
        ?.toInt() ?: 10
    return p2_2.c(radix, runtime.p(value).trim())?.let { l2.g(it) }
}
