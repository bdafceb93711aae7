/*
 * A no-argument function object that passes its captured carrier and two reference holders to a
 * static handler of d0_2, then returns Unit. The two constructors take the same values in a
 * different parameter order but store them the same way, so either order behaves identically.
 */
package app.payment.ui

import app.payment.ui.d0_2
import kotlin.jvm.internal.Ref

/** Calls one of two static handlers of [d0_2] with the captured references, chosen by [variant]. */
class PaymentCallback : kotlin.jvm.functions.Function0<Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val firstRef: Ref.ObjectRef<Any?>

    @JvmField
    val carrier: d0_2

    @JvmField
    val secondRef: Ref.ObjectRef<Any?>

    constructor(firstRef: Ref.ObjectRef<Any?>, carrier: d0_2, secondRef: Ref.ObjectRef<Any?>, variant: Int) {
        this.variant = variant
        this.firstRef = firstRef
        this.carrier = carrier
        this.secondRef = secondRef
    }

    constructor(firstRef: Ref.ObjectRef<Any?>, secondRef: Ref.ObjectRef<Any?>, carrier: d0_2, variant: Int) {
        this.variant = variant
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.carrier = carrier
    }

    override fun invoke(): Any? {
        // Variants 1 and 2 call f, and 0 or any other value calls g. For example, variant 3 calls
        // g.
        when (this.variant) {
            0 -> d0_2.g(this.carrier, this.firstRef, this.secondRef)
            1 -> d0_2.f(this.carrier, this.firstRef, this.secondRef)
            2 -> d0_2.f(this.carrier, this.firstRef, this.secondRef)
            else -> d0_2.g(this.carrier, this.firstRef, this.secondRef)
        }
        // The handler's result is discarded, so callers always receive Unit.
        return Unit
    }
}
