/*
 * Follows a FlowContext up to its topmost parent, and runs a suspend block synchronously on the
 * calling thread, failing if the block suspends.
 */
package app.util

import app.coroutines.CoroutineViewModel
import app.eval.FlowContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi

internal fun FlowContext.findRoot(): FlowContext {
    val p = parent
    return if (p != null) p.findRoot() else this
}

@OptIn(InternalCoroutinesApi::class)
fun <T> CoroutineViewModel.runUndispatched(block: suspend CoroutineViewModel.() -> T): T {
    var resut: Result<T>? = null
    val continuation = Continuation<T>(context) { resut = it }
    // UNDISPATCHED runs the block right here until it first suspends, and the continuation records
    // a result only when the block completes.
    CoroutineStart.UNDISPATCHED(block, this, continuation)
    // Only set when the block completed without suspending
    val result = resut ?: throw Exception("This block can't be invoked synchronously")
    return result.getOrThrow()
}
