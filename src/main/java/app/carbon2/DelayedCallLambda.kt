/*
 * Scrolls a ScrollPosition back to position 0 from within a coroutine, as a suspend lambda built
 * by hand. invoke creates a fresh copy through create and runs invokeSuspend on it, and label
 * records whether the scroll has started so a resumed call only checks for failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.carbon2

import kotlin.coroutines.Continuation
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import scroll.ScrollPosition
import scrolling.ScrollActions
import suspending.SuspendingLambda
import util.Results

/**
 * Suspend lambda that scrolls [scrollState] back to its start.
 */
class DelayedCallLambda(
    @JvmField val scrollState: ScrollPosition,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendingLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the scroll has not started; 1 means scrollBy was called and the next call is a
     * resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * All three branches copy the same state; kind is carried over, but invokeSuspend never reads
     * it.
     */
    override fun create(o: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            0 -> DelayedCallLambda(scrollState, completion, 0)
            1 -> DelayedCallLambda(scrollState, completion, 1)
            else -> DelayedCallLambda(scrollState, completion, 2)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        val continuation = o1 as Continuation<*>
        // Each call runs on a new instance whose label starts at 0, so repeated invocations never
        // share state.
        return (create(scope, continuation) as DelayedCallLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(o)
        } else {
            Results.throwOnFailure(o)
            label = 1
            val scroll = scrollState
            // Scrolls by the negated current position; at position 240 this calls scrollBy(-240).
            if (ScrollActions.scrollBy(scroll, 0 - scroll.position.read(), this) === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }
}
