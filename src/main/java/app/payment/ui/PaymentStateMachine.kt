/*
 * Continuation that d0_2.a is re-entered through. Each resumption stores the result, sets label's
 * sign bit while keeping its low bits, and calls d0_2.a with null and this object, which holds the
 * saved firstRef and secondRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment.ui

import app.payment.ui.d0_2
import kotlin.jvm.internal.Ref

/** Continuation for the suspending [d0_2.a] call. */
class PaymentStateMachine(
    @JvmField val carrier: d0_2,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    @JvmField
    var firstRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var secondRef: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return d0_2.a(carrier, null, this)
    }
}
