/*
 * Runs one of four suspend bodies, chosen by classId, each acting on a target with a Boolean flag.
 * Body 0 loads VendorSource data with flag as its second argument and raises its loading flag
 * around the load. Body 1 moves the t_2 target to SheetAnchor.INITIAL, but only when flag is
 * false. Body 2 fetches vendor points, publishes them or handles the error, and with flag set also
 * awaits loadPointRecords. Body 3 hands an entry built from the z1_2 target to its h field and,
 * with flag set, writes a new value back through c. invoke always makes a fresh copy through
 * create and starts it, and label records the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.content

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.base.BaseViewModel
import app.esg.EsgViewModel
import app.esg.PermissionStep
import app.sheet.SheetAnchor
import app.flow2.r1_2
import app.flow2.t1_2
import app.render.y0_2
import app.motion.j_2
import app.motion.t_2
import app.provider.z1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import text.c_2
import app.ui4.e0_2
import app.ui4.n0_2
import app.ui5.za_2
import s4.x_2
import tw.gov.dordador.imc.newtaipay.model.EsgVendor
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse
import w1.p0_2

/**
 * Several coroutine bodies sharing one class; [classId] selects the body that runs.
 */
class VendorLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 starts a body and 1 follows its first awaited call; only body 2 also uses 2,
     * after loadPointRecords. Any other value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val classId: Int

    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    /**
     * General constructor used for bodies 0, 2 and 3.
     */
    constructor(target: Any?, flag: Boolean, completion: Continuation<Any?>?, classId: Int) : super(2, completion) {
        this.classId = classId
        this.target = target
        this.flag = flag
    }

    /**
     * Constructor for body 1 only; it takes the flag first and always sets classId to 1.
     */
    constructor(flag: Boolean, sheetState: t_2, completion: Continuation<Any?>?) : super(2, completion) {
        this.classId = 1
        this.flag = flag
        this.target = sheetState
    }

    /**
     * Copies target and flag into a new instance bound to the completion; the value argument is
     * not used by any body here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        when (classId) {
            0 -> return VendorLoadCoroutine(target as VendorSource, flag, next, 0)
            1 -> {
                val sheetState = target as t_2
                return VendorLoadCoroutine(flag, sheetState, next)
            }
            2 -> return VendorLoadCoroutine(target as EsgViewModel, flag, next, 2)
            else -> return VendorLoadCoroutine(target as z1_2, flag, next, 3)
        }
    }

    /**
     * Unlike RecordLoadCoroutine, p1 is cast to CoroutineScope before branching, so every body
     * requires a scope there.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val classId = this.classId
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        when (classId) {
            0 -> return (create(scope, completion) as VendorLoadCoroutine).invokeSuspend(Result.success(Unit))
            1 -> return (create(scope, completion) as VendorLoadCoroutine).invokeSuspend(Result.success(Unit))
            2 -> return (create(scope, completion) as VendorLoadCoroutine).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, completion) as VendorLoadCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val classId = this.classId
        val flag = this.flag
        val target = this.target
        var outcome: Any = Unit
        when (classId) {
            0 -> {
                val vendorSource = target as VendorSource
                // Read before the label check so the same flag is cleared after a direct finish
                // and after a resume.
                val loadingState = vendorSource.loadingState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    loadingState.loading().value = true
                    label = 1
                    // mask 1: the page argument takes its default value
                    if (VendorSource.loadPage(vendorSource, 0, flag, this, 1) === COROUTINE_SUSPENDED) {
                        // Leaves loading raised until the resume reaches the reset below.
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached when loadPage finished without suspending and also on resume, so loading
                // is cleared on both paths.
                loadingState.loading().value = false
                return outcome
            }

            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // When flag is true the body does nothing and returns Unit.
                    if (!flag) {
                        val sheetState = target as t_2
                        val anchor = SheetAnchor.INITIAL
                        label = 1
                        val dragBlock = j_2(4, null)
                        val dragResult = sheetState.a(anchor, y0_2.Default, dragBlock, this)
                        // A finished call maps to Unit, so COROUTINE_SUSPENDED is returned only
                        // when t_2.a really suspended.
                        if ((if (dragResult !== COROUTINE_SUSPENDED) outcome else dragResult) === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                }
                return outcome
            }

            2 -> {
                val esgViewModel = target as EsgViewModel
                val loadingState = esgViewModel.loadingState
                val state = label
                var response: Any?
                run handling@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            result.throwOnFailure()
                            // State 2 means loadPointRecords has finished, so only the loading
                            // reset below is left.
                            return@handling
                        }
                        result.throwOnFailure()
                        response = result.getOrNull()
                    } else {
                        result.throwOnFailure()
                        loadingState.loading().value = true
                        val esgService = NetworkServices.esgService
                        label = 1
                        // Returns without clearing loading; the resume at label 1 handles the
                        // response and clears it.
                        response = esgService.getVendorPoints(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val apiResult = response as ApiResult
                    if (apiResult !is ApiSuccess) {
                        if (apiResult !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        val code = apiResult.code
                        // Codes 4031 and 5026 move the view model to PermissionStep.BIND, while
                        // any other code or a null code goes to sendMessage. For example, code
                        // 5026 makes the second clause false, so the else branch runs.
                        if ((code == null || code != 4031) && (code == null || code != 5026)) {
                            BaseViewModel.sendMessage(esgViewModel, apiResult, null, null, 6)
                        } else {
                            esgViewModel.setStep(PermissionStep.BIND)
                        }
                    } else {
                        // The unwrapped data may be null and is published as it is.
                        val data: EsgVendor? = (apiResult.data as EsgVendorPointResponse).data
                        esgViewModel.esgCards.value = data
                        if (flag) {
                            // Label 2 routes the resume to the early exit in the handling block,
                            // so the response is not processed twice.
                            label = 2
                            if (esgViewModel.loadPointRecords(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                // Cleared after every path out of the handling block: an error, a success with or
                // without flag, and a resume from state 2.
                loadingState.loading().value = false
                return outcome
            }

            else -> {
                val selectionManager = target as z1_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // nothing to copy while the selection is collapsed
                    if (n0_2.d(selectionManager.m().b)) {
                        return outcome
                    }
                    val clipboard: t1_2? = selectionManager.h
                    // When h is null nothing is handed over, but the flag step below still runs.
                    if (clipboard != null) {
                        val clipEntry: r1_2 = c_2.a(za_2.b(selectionManager.m()))
                        label = 1
                        (clipboard as d4.i).a(clipEntry)
                        // outcome is still Unit at this point, so this never returns, and the flag
                        // step runs in the same call.
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Runs after the hand-over, when h is null, and on a resume at label 1.
                if (flag) {
                    // collapse the selection to its end after copying
                    val cursor = n0_2.f(selectionManager.m().b)
                    // The new value keeps m().a and pairs the cursor taken from m().b with itself.
                    val newValue: x_2 = z1_2.e(selectionManager.m().a, e0_2.b(cursor, cursor))
                    // The new value is first passed to c; then w and p are updated from that same
                    // value, so all three stay consistent.
                    selectionManager.c.invoke(newValue)
                    val selection = newValue.b
                    selectionManager.w = n0_2(selection)
                    selectionManager.p(p0_2.None)
                }
                return outcome
            }
        }
    }
}
