/*
 * Wraps a call into SearchViewModel as a two-argument suspend block that takes a callback and a
 * continuation. invoke builds a fresh instance through create, which stores the callback in L$0,
 * and then starts that instance with invokeSuspend. invokeSuspend is a two-state machine on label.
 * On its first run it forwards the callback to loadLibraries when kind is 0, and to loadItems for
 * any other kind. On a resumed run it only rethrows a failed result and then finishes with
 * UnitResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.search

import kotlin.coroutines.Continuation
import functions.Callback1
import functions.Callback2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import lang.UnitResult
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Results

/**
 * Suspend block that hands a callback to [SearchViewModel]:
 * kind 0 runs loadLibraries, any other kind runs loadItems.
 */
class CollectorContinuation(
    @JvmField val viewModel: SearchViewModel,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Callback2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the view model call and 1 after it. invokeSuspend rejects any other
     * value.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the callback from create until the first invokeSuspend, which reads it and then clears
     * it so the instance no longer holds it while suspended.
     */
    @JvmField var `L$0`: Any? = null

    /**
     * Any non-zero kind yields a copy with kind 1, so a kind of 5 behaves like 1 but is not
     * carried into the copy.
     */
    override fun create(automatic: Any?, completion: Continuation<*>?): Continuation<*> {
        when (kind) {
            0 -> {
                val copy = CollectorContinuation(viewModel, completion, 0)
                copy.`L$0` = automatic
                return copy
            }
            else -> {
                val copy = CollectorContinuation(viewModel, completion, 1)
                copy.`L$0` = automatic
                return copy
            }
        }
    }

    /**
     * Each call runs a new instance rather than this one, so this object acts only as a factory
     * and its own label stays 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val callback = p1 as Callback1<*, *>?
        val continuation = p2 as Continuation<*>?
        when (kind) {
            0 -> return (create(callback, continuation) as CollectorContinuation).invokeSuspend(UnitResult.INSTANCE)
            else -> return (create(callback, continuation) as CollectorContinuation).invokeSuspend(UnitResult.INSTANCE)
        }
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (kind) {
            0 -> {
                val callback = `L$0` as Callback1<*, *>?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // Label 1 means the view model call suspended earlier and has now resumed, so its
                // result only needs checking for failure.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(`$result`)
                } else {
                    Results.throwOnFailure(`$result`)
                    // Label is set to 1 before the call so that a later resume lands in the branch
                    // above.
                    `L$0` = null
                    label = 1
                    // A COROUTINE_SUSPENDED return is passed up to the caller. Any other return
                    // means the call finished at once, so the block completes now.
                    if (viewModel.loadLibraries(callback, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            else -> {
                val callback = `L$0` as Callback1<*, *>?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(`$result`)
                } else {
                    Results.throwOnFailure(`$result`)
                    `L$0` = null
                    label = 1
                    if (viewModel.loadItems(callback, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
        }
    }
}
