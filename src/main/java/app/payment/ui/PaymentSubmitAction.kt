/*
 * A two-parameter suspend lambda whose constructors fix the variant. Variant 0 runs g3_2.c on a
 * w3.u_2 scope with a handler and action built from the carrier. Variant 1 awaits d0_2.b with the
 * carrier, scope and flag. Variant 2 updates a bp.k_2 view model with payment data. invoke builds
 * a fresh copy through create and starts it. Variants 0 and 1 use data as a step counter across
 * suspension, while variant 2 uses it to carry an integer and never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment.ui

import app.payment.ui.d0_2
import app.payment.ui.j_2
import app.motion.g3_2
import app.ui5.oa_2
import app.ui5.te_2
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData

/**
 * Suspend lambda with three bodies chosen by [variant]: 0 and 1 run a session step,
 * 2 stores the payment data and starts processing once.
 */
class PaymentSubmitAction : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    @JvmField
    val variant: Int

    /**
     * Variants 0 and 1 both keep the scope here and the carrier in loadData, even though their
     * constructors take them in opposite orders. Variant 2 keeps the view model here and the
     * PaymentData in loadData.
     */
    @JvmField
    val target: Any?

    @JvmField
    val loadData: Any?

    @JvmField
    val value: Boolean

    /**
     * For variants 0 and 1 this is the step counter and starts at 0. For variant 2 it holds the
     * integer i, which is written as text into viewModel.e when value is true.
     */
    @JvmField
    var data: Int = 0

    constructor(viewModel: bp.k_2, data: PaymentData, z: Boolean, i: Int, c: kotlin.coroutines.Continuation<Any?>?) : super(2, c) {
        this.variant = 2
        this.target = viewModel
        this.loadData = data
        this.value = z
        this.data = i
    }

    /**
     * Parameter order selects the variant: carrier first gives 1, and scope first, in the next
     * constructor, gives 0.
     */
    constructor(carrier: d0_2, scope: w3.u_2, z: Boolean, c: kotlin.coroutines.Continuation<Any?>?) : super(2, c) {
        this.variant = 1
        this.loadData = carrier
        this.target = scope
        this.value = z
    }

    constructor(scope: w3.u_2, carrier: d0_2, z: Boolean, c: kotlin.coroutines.Continuation<Any?>?) : super(2, c) {
        this.variant = 0
        this.target = scope
        this.loadData = carrier
        this.value = z
    }

    /**
     * The receiver o is ignored. Variant 2 passes data on so the copy keeps the integer, while the
     * other variants start the copy at step 0.
     */
    override fun create(o: Any?, c: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return when (variant) {
            0 -> PaymentSubmitAction(target as w3.u_2, loadData as d0_2, value, c)
            1 -> PaymentSubmitAction(loadData as d0_2, target as w3.u_2, value, c)
            else -> PaymentSubmitAction(target as bp.k_2, loadData as PaymentData, value, data, c)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val completion = o1 as kotlin.coroutines.Continuation<Any?>
        when (variant) {
            0 -> return (create(o, completion) as PaymentSubmitAction).invokeSuspend(Unit)
            1 -> return (create(o, completion) as PaymentSubmitAction).invokeSuspend(Unit)
            else -> {
                val action = create(o, completion) as PaymentSubmitAction
                val unit = Unit
                action.invokeSuspend(unit)
                return unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any = Unit
        val flag = value
        val second = loadData
        val first = target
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
                    te_2.d(result)
                    val scope = first as w3.u_2
                    val carrier = second as d0_2
                    val handler = b6.a_2(carrier, flag)
                    val action = j_2(carrier, 3)
                    data = 1
                    // e2.a_2 combines the handler and action and passes them to g3_2.c with this
                    // as continuation. A suspended outcome is returned as the marker, and a
                    // resumption at step 1 returns Unit.
                    val outcome = g3_2.c(scope, e2.a_2(handler, action, null), this)
                    if (outcome === suspended) {
                        unit = suspended
                    }
                }
                return unit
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
                    val carrier = second as d0_2
                    val scope = first as w3.u_2
                    data = 1
                    // The scope and flag held by this action go straight to d0_2.b, whereas
                    // PaymentContinuation re-enters d0_2.b with null and false.
                    if (d0_2.b(carrier, scope, flag, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            else -> {
                te_2.d(result)
                val viewModel = first as bp.k_2
                val processing = viewModel.j
                // The payment data is stored on every call, even when processing is already true.
                viewModel.c.setValue(second as PaymentData)
                if (flag) {
                    viewModel.e.setValue(data.toString())
                }
                // Start processing only once
                if (!(processing.getValue() as Boolean)) {
                    // processing is set to true before oa_2.d is called. A second call while it is
                    // still true therefore stores new data but does not call oa_2.d again, so two
                    // submissions in a row start processing once unless j is reset in between.
                    processing.setValue(true)
                    oa_2.d(viewModel, viewModel.b.d(), bp.d_2(viewModel, 2), ag.c_2(viewModel, null, 7))
                }
                return unit
            }
        }
    }
}
