/*
 * Low-level helpers for starting and wrapping suspend blocks with raw continuations, bypassing the
 * usual dispatch.
 */
package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

object CoroutineUtils2 {
    fun startUninterceptedOrReturn(
        receiver: Any?,
        completion: Continuation<Any?>,
        block: Function2<Any?, Continuation<Any?>, Any?>
    ): Any? {
        // The completion's context decides which of two wrappers goes to block: one for
        // EmptyCoroutineContext and one that also carries the context.
        val context = completion.context
        return block(
            receiver,
            if (context === EmptyCoroutineContext) lh.e_2(completion)
            else lh.f_2(completion, context)
        )
    }

    fun ensureSuspendedInitialized() {
        // Reads the suspension marker; the value itself is not needed.
        val _ignored = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
    }

    /**
     * Only ContinuationImpl instances get intercepted; any other continuation is returned
     * unchanged.
     */
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> =
        (continuation as? ContinuationImpl)?.intercepted() ?: continuation

    fun createUnintercepted(
        receiver: Any?,
        completion: Continuation<Any?>,
        block: Function2<Any?, Continuation<Any?>, Any?>
    ): Continuation<Unit> =
        if (block is BaseContinuationImpl) {
            // A compiled suspend lambda builds its own continuation through create. Any other
            // function is wrapped according to whether the completion's context is empty.
            block.create(receiver, completion)
        } else {
            val context = completion.context
            if (context === EmptyCoroutineContext) lh.c_2(receiver, completion, block)
            else lh.d_2(completion, context, block, receiver)
        }
}
