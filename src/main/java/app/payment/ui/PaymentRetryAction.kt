/*
 * A two-parameter suspend lambda. invoke ignores the receiver, builds a fresh copy through create
 * and starts it. The copy calls block with itself as continuation and returns Unit or the
 * suspended marker. All three variant branches perform the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment.ui

import app.ui5.te_2

/** Suspend lambda that runs the wrapped [block] once; [variant] only tells the copies apart. */
class PaymentRetryAction(
    block: kotlin.jvm.functions.Function1<Any?, Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val variant: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Step counter: 0 on a fresh copy, and 1 just before block is called. Resuming with 1 returns
     * Unit, and any other nonzero value throws.
     */
    @JvmField
    var state: Int = 0

    /**
     * The block must be an kotlin.coroutines.jvm.internal.SuspendLambda, or the constructor throws ClassCastException.
     */
    @JvmField
    val block: kotlin.coroutines.jvm.internal.SuspendLambda = block as kotlin.coroutines.jvm.internal.SuspendLambda

    /**
     * The receiver o is not stored. Every copy reuses the same block instance, and any variant
     * above 1 becomes 2; for example, variant 5 copies as 2.
     */
    override fun create(o: Any?, c: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return when (variant) {
            0 -> PaymentRetryAction(block as kotlin.jvm.functions.Function1<Any?, Any?>, c, 0)
            1 -> PaymentRetryAction(block as kotlin.jvm.functions.Function1<Any?, Any?>, c, 1)
            else -> PaymentRetryAction(block as kotlin.jvm.functions.Function1<Any?, Any?>, c, 2)
        }
    }

    /**
     * o1 must be a Continuation, or the cast throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val completion = o1 as kotlin.coroutines.Continuation<Any?>
        return when (variant) {
            0 -> (create(o, completion) as PaymentRetryAction).invokeSuspend(Unit)
            1 -> (create(o, completion) as PaymentRetryAction).invokeSuspend(Unit)
            else -> (create(o, completion) as PaymentRetryAction).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    state = 1
                    // block receives this action as its continuation. If block suspends, its later
                    // completion re-enters invokeSuspend here with state 1, which then returns
                    // Unit.
                    if ((block as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    state = 1
                    if ((block as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    state = 1
                    if ((block as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
