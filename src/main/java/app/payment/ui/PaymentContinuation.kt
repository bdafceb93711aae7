/*
 * Continuation that d0_2.b is re-entered through: each resumption stores the incoming result and
 * calls d0_2.b again with a null scope, false and this object, which carries the saved firstRef,
 * handle and secondRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment.ui

import app.payment.ui.d0_2
import kotlin.jvm.internal.Ref
import w1.o0_2

/** Continuation for the suspending [d0_2.b] call. */
class PaymentContinuation(
    @JvmField val carrier: d0_2,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    @JvmField
    var firstRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var handle: o0_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var secondRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is ORed in, so the saved step number stays intact in the low bits.
        this.label = label or Int.MIN_VALUE
        return d0_2.b(carrier, null, false, this)
    }
}
