/*
 * A one-parameter suspend lambda. Variant 0 awaits carrier.e, variant 1 awaits carrier.d with the
 * current value of carrier.u, and variant 2 awaits carrier.r. Variant 3 or any other value calls
 * carrier.x and then, if carrier.i is set, awaits its c with the text and selection read from
 * carrier.a. invoke builds a fresh copy through create and starts it, and each resumption
 * re-enters invokeSuspend, where data decides which step comes next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment.ui

import app.payment.ui.d0_2
import app.ui5.te_2

/** Suspend lambda that runs one of four steps on [carrier], chosen by [variant]. */
class PaymentLoadAction(
    @JvmField val carrier: d0_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val variant: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Step counter, set just before each suspending call so that a resumption continues after that
     * call. Starts at 0, uses 1 after the first call, and uses 2 only in variant 3 after the
     * session call. Any other value throws.
     */
    @JvmField
    var data: Int = 0

    /**
     * Each copy keeps the carrier and variant but gets the new completion and starts with data 0.
     * Any variant above 2 maps to 3, so variant 7 copies as 3 and runs the same branch.
     */
    override fun create(c: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return when (variant) {
            0 -> PaymentLoadAction(carrier, c, 0)
            1 -> PaymentLoadAction(carrier, c, 1)
            2 -> PaymentLoadAction(carrier, c, 2)
            else -> PaymentLoadAction(carrier, c, 3)
        }
    }

    /**
     * The argument must be the completion Continuation. The value returned comes from the copy's
     * first run and is either Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(o: Any?): Any? {
        val completion = o as kotlin.coroutines.Continuation<Any?>
        return when (variant) {
            0 -> (create(completion) as PaymentLoadAction).invokeSuspend(Unit)
            1 -> (create(completion) as PaymentLoadAction).invokeSuspend(Unit)
            2 -> (create(completion) as PaymentLoadAction).invokeSuspend(Unit)
            else -> (create(completion) as PaymentLoadAction).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = data
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    // Every incoming result goes through te_2.d before any other work, on both the
                    // first run and a resumption.
                    te_2.d(result)
                    data = 1
                    // If e returns the suspended marker, the marker is returned. A later
                    // resumption arrives with data 1 and just returns Unit.
                    if (carrier.e(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = data
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    // u is read once, before the call, so later changes to u do not reach this d
                    // call.
                    val enabled = carrier.u.getValue() as Boolean
                    data = 1
                    if (carrier.d(enabled, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            2 -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = data
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    data = 1
                    if (carrier.r(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val state = data
                val unit: Any = Unit
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        te_2.d(result)
                        return unit
                    }
                    te_2.d(result)
                } else {
                    te_2.d(result)
                    data = 1
                    // After x, execution continues to the session step in the same run.
                    carrier.x()
                    if (unit === suspended) {
                        return suspended
                    }
                }
                // A resumption with data 1 also arrives here, so the session step is still
                // attempted. With carrier.i null, the lambda finishes after x.
                val session = carrier.i
                val fieldState = carrier.a
                if (session != null) {
                    // Text and selection are read from fieldState.d() at the moment of the call.
                    val text: CharSequence = fieldState.d().Y
                    val selection = fieldState.d().Z
                    // data 2 marks the session call as made, so resuming afterwards only passes
                    // the result through te_2.d and returns Unit.
                    data = 2
                    if (session.c(text, selection, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
