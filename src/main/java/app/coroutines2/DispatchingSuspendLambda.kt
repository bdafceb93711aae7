// SuspendLambda and its base classes are internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.detail.DetailViewModel
import app.login.LoginResultCollector
import app.di.ServiceLocator
import app.login2.LoginErrorCollector
import app.form.SpecialFormViewModel
import app.fragment.FragmentHost
import app.lambdas.ViewModelLambda
import app.list.ListViewModel
import app.main.MainViewModel2
import app.navigation.CredentialRoute
import app.deposit.RouteEffectHandler
import app.network.NetworkService
import app.password.CodeSentEffect
import app.password.Description
import app.password.VerifiedEffect
import app.payment2.PaymentQrViewModel
import app.prefs.AppStores
import app.result.ApiFailure
import api.call.ApiResult
import api.call.ApiSuccess
import app.ui.route.RootViewModel
import app.rotate.RotateViewModel
import app.screen.ScreenEffectCollector
import app.screen.ScreenViewModel
import app.util.BuildEnv
import app.util.FileUtils
import app.util.KeyValueStore
import app.web.WebViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.LinkValue
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Hosts 30 different suspend bodies in one class. The body is selected by caseId. Up to three
 * captured values sit in capturedA, capturedB and capturedC, and label records where a suspended
 * body should resume. SuspendLambda gets arity 2, so instances are invoked with one argument plus
 * the completion continuation. create copies an instance for each run, and invokeSuspend runs the
 * state machine for the chosen caseId.
 */
class DispatchingSuspendLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 for an instance fresh from create. Each case sets
     * it before a suspending call, so that the next invokeSuspend enters the matching branch. A
     * label that a case does not expect reaches that case's else branch and throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * A var because it is filled in two ways. For caseIds 1, 6, 10, 16 and 28, create writes the
     * invoke argument here. Cases 3, 4, 5, 12, 15, 20, 23 and 25 reuse it to keep a local value
     * alive across a suspension, since locals of invokeSuspend are lost when it returns
     * COROUTINE_SUSPENDED.
     */
    @JvmField
    var capturedA: Any? = first

    /**
     * A var because case 23 receives the invoke argument here, and cases 4 and 5 store a second
     * spilled local in it across suspension.
     */
    @JvmField
    var capturedB: Any? = second

    /**
     * Never reassigned after construction. Every case only reads it, casting it to the type that
     * its create branch checked.
     */
    @JvmField
    val capturedC: Any? = third

    /**
     * Leaves capturedA null. create uses this where capturedA is either filled from the invoke
     * argument right after construction or reused later as spill storage.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, second, third, completion, caseId)

    /**
     * Leaves capturedA and capturedB null. Cases 4, 5 and 23 later fill those slots themselves.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, null, third, completion, caseId)

    /**
     * The arguments land in a different order from the primary constructor. The nav controller
     * goes into capturedC and the value passed after it goes into capturedB. invokeSuspend cases
     * 9, 18 and 19 read the nav controller from capturedC and the route or handler from capturedB,
     * which matches the order that create passes them in.
     */
    constructor(
        viewModel: BaseViewModel?,
        navController: androidx.navigation.NavHostController?,
        second: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : this(viewModel, second, navController, completion, caseId)

    /**
     * Builds a fresh instance with the same caseId and the same captured values, so each invoke
     * runs an independent state machine starting at label 0. Captured values are cast to their
     * expected types here, so a wrong non-null type fails with ClassCastException before any body
     * runs. For most cases the value argument is ignored. It is kept in capturedA for cases 1, 6,
     * 10, 16 and 28, and in capturedB for case 23.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (caseId) {
            // Case 0 keeps the slot order unchanged: container in A, handler in B, nav controller
            // in C.
            0 -> return DispatchingSuspendLambda(
                capturedA as ActivityContainer?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 0
            )

            1 -> {
                // Case 1 receives its state in capturedB and its target in capturedC. The invoke
                // argument then becomes capturedA, which invokeSuspend reads as the receiver
                // passed to the collector.
                val lambda = DispatchingSuspendLambda(capturedB as d1.s1_2?, capturedC as q2.b1_2?, continuation, 1)
                lambda.capturedA = value
                return lambda
            }

            // Case 2 keeps the event source in A, the handler in B and the event in C, matching
            // what invokeSuspend reads.
            2 -> return DispatchingSuspendLambda(
                capturedA as c2.f_2?, capturedB as d2.e_2?, capturedC as c2.e_2?, continuation, 2
            )

            // Case 3 leaves capturedA null, so the slot is free to hold a pending failure while
            // the after-hook runs.
            3 -> return DispatchingSuspendLambda(capturedB as c2.g_2?, capturedC as d2.e_2?, continuation, 3)
            // Case 4 captures only its holder. capturedA and capturedB later carry the lock and
            // the holder across suspension.
            4 -> return DispatchingSuspendLambda(capturedC as b3.a_2?, continuation, 4)
            // Case 5 captures only the source. capturedA and capturedB later carry the channel and
            // the iterator between loop passes.
            5 -> return DispatchingSuspendLambda(capturedC as ji.j_2?, continuation, 5)
            6 -> {
                // capturedB is passed through without a cast. invokeSuspend case 6 casts it when
                // the copy starts.
                val lambda = DispatchingSuspendLambda(capturedB, capturedC as lg.c_2?, continuation, 6)
                lambda.capturedA = value
                return lambda
            }

            // Case 7 captures the delay in milliseconds, the request used to build the timeout
            // error, and the Job to cancel when the delay ends.
            7 -> return DispatchingSuspendLambda(
                capturedA as Long?, capturedB as kg.c_2?, capturedC as Job?, continuation, 7
            )

            8 -> return DispatchingSuspendLambda(
                capturedA as NetworkService?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 8
            )

            // Case 9 passes the nav controller as the second argument, so it ends up in capturedC
            // and the root route ends up in capturedB.
            9 -> return DispatchingSuspendLambda(
                capturedA as RootViewModel?, capturedC as androidx.navigation.NavHostController?, capturedB as RootRoute?, continuation, 9
            )

            // Case 10: the invoke argument is the CoroutineScope in which invokeSuspend starts its
            // async call.
            10 -> {
                val lambda = DispatchingSuspendLambda(capturedB as e9.s_2?, capturedC as s9.g_2?, continuation, 10)
                lambda.capturedA = value
                return lambda
            }

            11 -> return DispatchingSuspendLambda(
                capturedA as Description?, capturedB as String?, capturedC as String?, continuation, 11
            )

            // Case 12: capturedA stays null until a successful send stores the BooleanRef there.
            12 -> return DispatchingSuspendLambda(capturedB as Description?, capturedC as String?, continuation, 12)
            13 -> return DispatchingSuspendLambda(
                capturedA as l1.k_2?, capturedB as l1.n_2?, capturedC as f1.u_2?, continuation, 13
            )

            14 -> return DispatchingSuspendLambda(
                capturedA as l1.k_2?, capturedB as l1.j_2?, capturedC as DisposableHandle?, continuation, 14
            )

            // Case 15 keeps the painter in B and the input in C. capturedA later holds the painter
            // across the loader call.
            15 -> return DispatchingSuspendLambda(capturedB as f9.i?, capturedC as f9.c_2?, continuation, 15)
            16 -> {
                // Case 16: the invoke argument becomes capturedA and is later read as the
                // ResourceEnvironment passed to the lookup.
                val lambda = DispatchingSuspendLambda(capturedB as org.jetbrains.compose.resources.StringResource?, capturedC as fk.w_2?, continuation, 16)
                lambda.capturedA = value
                return lambda
            }

            17 -> return DispatchingSuspendLambda(
                capturedA as ScreenViewModel?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 17
            )

            // Case 18 uses the overload that places the nav controller in capturedC and the
            // handler in capturedB.
            18 -> return DispatchingSuspendLambda(
                capturedA as ListViewModel?, capturedC as androidx.navigation.NavHostController?, capturedB as RouteEffectHandler?, continuation, 18
            )

            19 -> return DispatchingSuspendLambda(
                capturedA as DetailViewModel?, capturedC as androidx.navigation.NavHostController?, capturedB as RouteEffectHandler?, continuation, 19
            )

            // Case 20 starts with capturedA null. The slot later holds the account, and then the
            // built CredentialRoute.
            20 -> return DispatchingSuspendLambda(
                capturedB as RouteEffectHandler?, capturedC as DetailViewModel?, continuation, 20
            )

            21 -> return DispatchingSuspendLambda(
                capturedA as FragmentHost?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 21
            )

            22 -> return DispatchingSuspendLambda(
                capturedA as h2.d0_2?, capturedB as w3.u_2?, capturedC as ap.g_2?, continuation, 22
            )

            23 -> {
                // Case 23: the invoke argument goes into capturedB, not capturedA, because
                // invokeSuspend keeps capturedA for the spilled monitor.
                val lambda = DispatchingSuspendLambda(capturedC as gg.e_2?, continuation, 23)
                lambda.capturedB = value
                return lambda
            }

            24 -> return DispatchingSuspendLambda(
                capturedA as WebViewModel?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 24
            )

            // Case 25 leaves capturedA free for the download object, which must survive the
            // download suspension.
            25 -> return DispatchingSuspendLambda(capturedB as LinkValue?, capturedC as WebViewModel?, continuation, 25)
            26 -> return DispatchingSuspendLambda(
                capturedA as RotateViewModel?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 26
            )

            27 -> return DispatchingSuspendLambda(
                capturedA as SpecialFormViewModel?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 27
            )

            // Case 28: the invoke argument is stored as the callback that invokeSuspend passes to
            // fetchPoints.
            28 -> {
                val lambda = DispatchingSuspendLambda(
                    capturedB as PaymentQrViewModel?, capturedC as CommonVerifyData?, continuation, 28
                )
                lambda.capturedA = value
                return lambda
            }

            else -> return DispatchingSuspendLambda(
                capturedA as MainViewModel2?, capturedB as RouteEffectHandler?, capturedC as androidx.navigation.NavHostController?, continuation, 29
            )
        }
    }

    /**
     * Each call makes a new copy through create and starts it at once with a successful Unit
     * result. The caller gets either the body's final value or COROUTINE_SUSPENDED. p2 must be a
     * Continuation, or the cast throws before anything runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Runs a suspending call with this lambda as its continuation and returns its value,
     * or COROUTINE_SUSPENDED when the call suspends.
     */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Dispatches on caseId to one state machine per case. In each case, label 0 starts the body
     * and higher labels resume after the matching suspension point. result.getOrThrow() at every
     * entry rethrows the failure that the previous suspending call finished with. When a
     * suspending call returns a value directly instead of COROUTINE_SUSPENDED, execution falls
     * through in the same call without re-entering.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // Collects the container's uiEffect with EffectCollector variant 0. The coroutine
            // completes only when that flow completes.
            0 -> {
                when (label) {
                    0 -> {
                        // At label 0 the result is the Unit passed by invoke. The call only
                        // matters when the coroutine was started with a failure.
                        result.getOrThrow()
                        val flow = (capturedA as ActivityContainer).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = EffectCollector(0, navController, handler)
                        // label is set before the call, so a resume after suspension enters branch
                        // 1 instead of starting a second collection.
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // Reached only after the collection ends. Any exception the collection ended
                    // with is rethrown here.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects the flow that q2.c_2.B builds from the captured state. It uses the c1.v_2
            // collector with selector 0, the same collector class that cases 9 and 18 build with
            // selectors 1 and 3.
            1 -> {
                val state = capturedB as d1.s1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val receiver = capturedA as q2.r1_2
                        val flow = q2.c_2.B(a4.p0_2(state, 3))
                        val target = capturedC as q2.b1_2
                        val collector = c1.v_2(receiver, state, target, 0)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the optional hook m0 of capturedA first, then hands the event to the handler.
            // Label 1 means the hook finished and label 2 means the handler finished.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val onStart = (capturedA as c2.f_2).m0
                        // With a null hook, label stays 0 and control goes straight to the handler
                        // call below.
                        if (onStart != null) {
                            label = 1
                            if (callSuspending { onStart() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }

                    // The hook has resumed, so execution falls through to the handler call.
                    1 -> result.getOrThrow()
                    // The handler has resumed, so the case is complete and the handler is not
                    // called again.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handler = capturedB as d2.e_2
                val event = capturedC as c2.e_2
                label = 2
                if (callSuspending { handler.a(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }

            // Wraps handler.a(event) between two optional hooks. n0 runs before it and o0 runs
            // after it, whether or not the earlier steps fail. Example: if n0 throws, the failure
            // is recorded, the handler is skipped, o0 runs with the failure parked in capturedA at
            // label 4, and then the failure is rethrown.
            3 -> {
                val event = capturedB as c2.g_2
                // These locals reset on every invokeSuspend call. Only label and capturedA carry
                // state across resumes.
                var failure: Throwable? = null
                var finished = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val onBefore = event.n0
                            if (onBefore != null) {
                                label = 1
                                // Suspending here leaves failure unset. Branch 1 then collects any
                                // exception that n0 resumed with.
                                if (callSuspending { onBefore() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }

                    1 -> try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        failure = t
                    }

                    // Label 2 means the handler already ran. finished stops the call below from
                    // running it a second time on this pass.
                    2 -> try {
                        result.getOrThrow()
                        finished = true
                    } catch (t: Throwable) {
                        failure = t
                    }

                    // o0 finished after a successful run, so nothing remains to do.
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    // o0 finished after a failure, and the stored failure is rethrown. If o0
                    // itself failed, getOrThrow throws that exception first.
                    4 -> {
                        val pending = capturedA as Throwable
                        result.getOrThrow()
                        throw pending
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The handler is called only on the first pass, before any failure, and only when
                // n0 did not fail.
                if (failure == null && !finished) {
                    try {
                        val handler = capturedC as d2.e_2
                        label = 2
                        if (callSuspending { handler.a(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                val onAfter = event.o0
                if (failure != null) {
                    if (onAfter != null) {
                        // The failure is stored before o0 suspends, because the failure local does
                        // not survive until branch 4 resumes.
                        capturedA = failure
                        label = 4
                        if (callSuspending { onAfter() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Reached when there is no o0, or when o0 returned without suspending.
                    throw failure
                }
                // After a clean run o0 still executes, under label 3, so that a resume ends the
                // case there.
                if (onAfter != null) {
                    label = 3
                    if (callSuspending { onAfter() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // First calls d of the a3.f0_2 value with the owner and its c0. It then suspends on
            // the e() call of owner.f0, and only after that updates the owner and resumes its
            // waiting continuation. g(null) always runs afterwards, even if that block throws.
            4 -> {
                var holder = capturedC as b3.a_2
                val lock: si.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = holder as d1.x0_2
                        (d1.v1_2.b.value as a3.f0_2).d(owner, d1.v1_2.a, owner.c0)
                        lock = owner.f0
                        // f0 and the holder are spilled into capturedA and capturedB, because
                        // branch 1 has no other way to recover them.
                        capturedA = lock
                        capturedB = holder
                        label = 1
                        if (callSuspending { lock.e() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        holder = capturedB as b3.a_2
                        lock = capturedA as si.c_2
                        result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val owner = holder as d1.x0_2
                    // The current X.value is copied into Z, and the same value is delivered to the
                    // continuation in e0, if there is one.
                    owner.Z = owner.X.value
                    val waiter = owner.e0
                    waiter?.resumeWith(Result.success(owner.X.value))
                    // e0 is cleared after the resume, so a later pass through this case does not
                    // resume the same continuation again.
                    owner.e0 = null
                } finally {
                    lock.g(null)
                }
                return Unit
            }

            // Iterates a channel through ji.e_2. b() suspends and yields whether another element
            // exists, and c() takes that element, which must be Unit. Each element resets the
            // d4.g2_2.b flag and may call a3.t_2.a(). On any exception the channel's h is called
            // with a CancellationException and the exception is rethrown. A normal end calls
            // h(null).
            5 -> {
                // channel stays null until label 0 assigns it. A failure before that point skips
                // the h call in the catch.
                var channel: ji.b0_2? = null
                try {
                    val iterator: ji.e_2
                    var hasNext: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val source = capturedC as ji.j_2
                            channel = source
                            iterator = ji.e_2(source)
                            capturedA = channel
                            capturedB = iterator
                            label = 1
                            hasNext = callSuspending { iterator.b() }
                            if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }

                        1 -> {
                            iterator = capturedB as ji.e_2
                            channel = capturedA as ji.b0_2
                            hasNext = result.getOrThrow()
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The loop re-spills the channel and the iterator and resets label to 1 before
                    // every b() call. A suspension at any pass therefore resumes in branch 1 with
                    // the fresh hasNext value.
                    while (hasNext as Boolean) {
                        iterator.c() as Unit
                        d4.g2_2.b.set(false)
                        // The check of j.h runs while holding the monitor of a3.t_2.c. a3.t_2.a()
                        // is called only after that lock is released, and only when h() returned
                        // true.
                        val hasChanges = synchronized(a3.t_2.c) {
                            val modified = a3.t_2.j.h
                            modified != null && modified.h()
                        }
                        if (hasChanges) {
                            a3.t_2.a()
                        }
                        capturedA = channel
                        capturedB = iterator
                        label = 1
                        hasNext = callSuspending { iterator.b() }
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (t: Throwable) {
                    // A CancellationException is passed through as it is. Any other exception is
                    // wrapped so that h receives a CancellationException whose cause is the
                    // original. The original exception, not the wrapper, is what gets rethrown.
                    channel?.h(
                        t as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed", t)
                    )
                    throw t
                }
                channel?.h(null)
                return Unit
            }

            // Copies from capturedB into writer.c with a limit of Long.MAX_VALUE. Every failure
            // path goes through receiveFailed, which cancels the response and rethrows.
            6 -> {
                val response = capturedC as lg.c_2
                val writer = capturedA as io.ktor.utils.io.v0_2

                fun receiveFailed(cause: Throwable): Nothing {
                    // Cancellation passes through unchanged. Any other cause is wrapped in a
                    // CancellationException with the message "Receive failed", so the response is
                    // always cancelled with a CancellationException.
                    if (cause is CancellationException) {
                        response.cancel(cause)
                    } else {
                        response.cancel(CancellationException("Receive failed", cause))
                    }
                    throw cause
                }

                val copied: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        copied = try {
                            val source = capturedB as io.ktor.utils.io.t_2
                            val destination = writer.c
                            label = 1
                            callSuspending { io.ktor.utils.io.l0_2.d(source, destination, Long.MAX_VALUE) }
                        } catch (t: Throwable) {
                            receiveFailed(t)
                        }
                        if (copied === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // An exception the copy resumed with is handled the same way as one thrown
                    // before suspension.
                    1 -> copied = try {
                        result.getOrThrow()
                    } catch (t: Throwable) {
                        receiveFailed(t)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A result that is not a Number counts as a failed receive and cancels the
                // response as well.
                try {
                    (copied as Number).toLong()
                } catch (t: Throwable) {
                    receiveFailed(t)
                }
                return Unit
            }

            // Waits capturedA milliseconds, then builds a timeout exception from the request URL
            // and the configured timeout, logs it, and cancels the captured Job. If the delay is
            // cancelled, getOrThrow in branch 1 rethrows and the Job is left alone.
            7 -> {
                val request = capturedB as kg.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val requestTimeoutMillis = capturedA as Long
                        label = 1
                        if (callSuspending { delay(requestTimeoutMillis) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val url = request.a
                val urlText = url.c()
                val capabilityKey = dg.g1_2.a
                // Either the capability map or the entry for the key may be missing. timeoutMillis
                // is then null and is passed as null to dg.x0_2.
                val capabilities = request.f.e(ag.j_2.a) as Map<*, *>?
                val capability = capabilities?.get(capabilityKey) as dg.h1_2?
                val timeoutMillis = capability?.a
                val cause: Throwable = dg.x0_2(urlText, timeoutMillis, null)
                val logger = dg.j1_2.a
                // The log line is written only when logger.e() returns true.
                if (logger.e()) {
                    logger.i("Request timeout: " + url)
                }
                val job = capturedC as Job
                val message = cause.message!!
                // The Job is cancelled with a CancellationException whose cause is the timeout
                // exception, so the timeout detail is reachable through the cause.
                job.cancel(CancellationException(message, cause))
                return Unit
            }

            // Same shape as case 0, collecting NetworkService.uiEffect with EffectCollector
            // variant 1.
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as NetworkService).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = EffectCollector(1, navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects RootViewModel.uiEffect with the c1.v_2 collector at selector 1, passing the
            // view model, the nav controller and the route.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = capturedA as RootViewModel
                        val flow = viewModel.uiEffect
                        val navController = capturedC as androidx.navigation.NavHostController
                        val route = capturedB as RootRoute
                        val collector = c1.v_2(viewModel, navController, route, 1)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Starts an async job in the invoke scope, using the context from loader.a.c.value and
            // the ag.c_2 block with selector 19, and awaits it. The awaited value is returned
            // unchanged. If await suspends, the COROUTINE_SUSPENDED marker is returned the same
            // way, and branch 1 later returns the resumed value.
            10 -> {
                val request = capturedC as s9.g_2
                val loader = capturedB as e9.s_2
                val scope = capturedA as CoroutineScope
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val deferred = scope.async(
                            loader.a.c.value as CoroutineContext,
                            block = ag.c_2(loader, request, null, 19) as suspend CoroutineScope.() -> Any?
                        )
                        val target = request.c
                        label = 1
                        outcome = callSuspending { deferred.await() }
                    }

                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Sets loading, calls verifyCode with the captured account and code, posts
            // VerifiedEffect on success or passes the failure to handleError, and then clears
            // loading.
            11 -> {
                val viewModel = capturedA as Description
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        viewModel.uiState.loading().value = true
                        val repository = ServiceLocator.userRepository()
                        val account = capturedB as String
                        val code = capturedC as String
                        label = 1
                        response = callSuspending { repository.verifyCode(account, code) }
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only ApiSuccess and ApiFailure get a branch. Any other ApiResult goes straight
                // to clearing loading.
                when (val apiResult = response as ApiResult) {
                    is ApiSuccess -> viewModel.events.post(VerifiedEffect)
                    is ApiFailure -> viewModel.handleError(apiResult)
                }
                viewModel.uiState.loading().value = false
                return Unit
            }

            // Sends a code. On success it runs collectState with a ViewModelLambda that shares a
            // BooleanRef, and posts CodeSentEffect only if the lambda left that ref false. Label 2
            // is checked first because that resume must skip the send and jump straight to the ref
            // check. Both routes end by clearing loading.
            12 -> {
                val viewModel = capturedB as Description
                if (label == 2) {
                    val handled = capturedA as Ref.BooleanRef
                    result.getOrThrow()
                    if (!handled.element) {
                        viewModel.events.post(CodeSentEffect)
                    }
                } else {
                    val response: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            viewModel.uiState.loading().value = true
                            val repository = ServiceLocator.userRepository()
                            val account = capturedC as String
                            label = 1
                            response = callSuspending { repository.sendCode(account) }
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }

                        1 -> response = result.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    when (val apiResult = response as ApiResult) {
                        is ApiSuccess -> {
                            // The ref starts false. It is shared with ViewModelLambda selector 20
                            // and is also kept in capturedA, so that the label 2 resume can read
                            // what the lambda set.
                            val handled = Ref.BooleanRef()
                            val block = ViewModelLambda(20, handled, viewModel)
                            capturedA = handled
                            label = 2
                            if (callSuspending { viewModel.collectState(block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            // This is the same check as in the label 2 branch, for the case where
                            // collectState returned without suspending.
                            if (!handled.element) {
                                viewModel.events.post(CodeSentEffect)
                            }
                        }

                        is ApiFailure -> viewModel.handleError(apiResult)
                    }
                }
                viewModel.uiState.loading().value = false
                return Unit
            }

            // Waits f1.v_2.a milliseconds, calls c on capturedA with the interaction, and then
            // stores the interaction in x0 of capturedC. Label 2 performs that final store after a
            // suspended c call. The immediate path stores it directly.
            13 -> {
                val interaction = capturedB as l1.n_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val delayMillis = f1.v_2.a
                        label = 1
                        if (callSuspending { delay(delayMillis) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        (capturedC as f1.u_2).x0 = interaction
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val source = capturedA as l1.k_2
                label = 2
                if (callSuspending { source.c(interaction) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                (capturedC as f1.u_2).x0 = interaction
                return Unit
            }

            // Calls c on capturedA with the captured interaction. Only after that call completes
            // is the optional DisposableHandle disposed. A null handle is skipped.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = capturedA as l1.k_2
                        val interaction = capturedB as l1.j_2
                        label = 1
                        if (callSuspending { source.c(interaction) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (capturedC as DisposableHandle?)?.dispose()
                return Unit
            }

            // Two paths. If the painter has an m0 interceptor, a request is built with flag true
            // and the interceptor's result is applied directly through f9.i.l. Otherwise a request
            // is built with flag false, e9.s_2.b loads it, and the s9.j_2 result is mapped to a
            // new f9.h_2 before being applied.
            15 -> {
                val painter = capturedB as f9.i
                val input = capturedC as f9.c_2
                val response: Any?
                val owner: f9.i
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interceptor = painter.m0
                        if (interceptor != null) {
                            val request = f9.i.k(painter, input.b, true)
                            val loader = input.a
                            label = 1
                            val state = callSuspending { interceptor.a(loader, request) }
                            if (state === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            f9.i.l(painter, state as f9.h_2)
                            return Unit
                        }
                        val request = f9.i.k(painter, input.b, false)
                        val loader = input.a
                        // The painter is kept in capturedA for branch 2, which reads the owner
                        // from there.
                        capturedA = painter
                        label = 2
                        response = callSuspending { (loader as e9.s_2).b(request) }
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        owner = painter
                    }

                    // The interceptor path resumed, so its result is applied and the case ends.
                    1 -> {
                        val state = result.getOrThrow()
                        f9.i.l(painter, state as f9.h_2)
                        return Unit
                    }

                    2 -> {
                        owner = capturedA as f9.i
                        response = result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This when has no else branch, so the compiler accepts s9.p_2 and s9.c_2 as
                // covering every s9.j_2.
                val newState: f9.h_2 = when (val imageResult = response as s9.j_2) {
                    is s9.p_2 -> {
                        val image = ab.f_2.a(imageResult.a, imageResult.b.a, owner.l0)
                        f9.g_2(image, imageResult)
                    }

                    is s9.c_2 -> {
                        val source = imageResult.a
                        // For s9.c_2 a null source gives a null image. f9.e_2 still receives the
                        // result object.
                        val image = if (source != null) ab.f_2.a(source, imageResult.b.a, owner.l0) else null
                        f9.e_2(image, imageResult)
                    }
                }
                f9.i.l(painter, newState)
                return Unit
            }

            // Calls nb.jd_2.d with the string resource, the captured fk.w_2 value and the
            // environment. The value is returned unchanged, including COROUTINE_SUSPENDED when the
            // call suspends, and branch 1 returns the resumed value.
            16 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val preferences = capturedA as org.jetbrains.compose.resources.ResourceEnvironment
                        val key = capturedB as org.jetbrains.compose.resources.StringResource
                        val value = capturedC as fk.w_2
                        label = 1
                        outcome = callSuspending { nb.jd_2.d(key, value, preferences) }
                    }

                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Collects ScreenViewModel.uiEffect with a ScreenEffectCollector that is given the nav
            // controller and the handler.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as ScreenViewModel).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = ScreenEffectCollector(navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects ListViewModel.uiEffect with the c1.v_2 collector at selector 3. Its
            // arguments are the nav controller, the handler and the view model, in that order.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = capturedA as ListViewModel
                        val flow = viewModel.uiEffect
                        val navController = capturedC as androidx.navigation.NavHostController
                        val handler = capturedB as RouteEffectHandler
                        val collector = c1.v_2(navController, handler, viewModel, 3)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects DetailViewModel.uiEffect with a LoginResultCollector built from the nav
            // controller and the handler.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as DetailViewModel).uiEffect
                        val navController = capturedC as androidx.navigation.NavHostController
                        val handler = capturedB as RouteEffectHandler
                        val collector = LoginResultCollector(navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Reads the stored account and then the password, and builds a CredentialRoute from
            // them. It hands the route to the handler at once if the BIOMETRIC_NEED_UPDATE flag is
            // set. Otherwise it fetches the refresh token and launches the ag.c_2 block with
            // selector 25 when a token exists. Label 1 follows the account read, label 2 the
            // password read, and label 3 the token fetch.
            20 -> {
                val viewModel = capturedC as DetailViewModel
                val handler = capturedB as RouteEffectHandler?
                val route: CredentialRoute
                val tokenResult: Result<String?>
                // Later labels are checked first, so a resume skips every read that already
                // finished. Label 3 restores the route from capturedA.
                if (label == 3) {
                    route = capturedA as CredentialRoute
                    tokenResult = result.getOrThrow() as Result<String?>
                } else {
                    val account: String?
                    val password: String?
                    if (label == 2) {
                        account = capturedA as String?
                        password = result.getOrThrow() as String?
                    } else {
                        when (label) {
                            0 -> {
                                result.getOrThrow()
                                val store = AppStores.accountStore
                                label = 1
                                val read = callSuspending { nb.jd_2.b(store) }
                                if (read === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                account = read as String?
                            }

                            1 -> account = result.getOrThrow() as String?
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val store = AppStores.passwordStore
                        // The account is spilled before the password read, because the label 2
                        // branch has to rebuild the route from it.
                        capturedA = account
                        label = 2
                        val read = callSuspending { nb.jd_2.b(store) }
                        if (read === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        password = read as String?
                    }
                    route = CredentialRoute(account, password)
                    val needUpdate = KeyValueStore.getInstance().getBoolean("BIOMETRIC_NEED_UPDATE")
                    // A missing flag reads as null and is treated as false, so the token fetch
                    // goes ahead.
                    if (needUpdate ?: false) {
                        handler?.handle(route)
                        return Unit
                    }
                    val repository = viewModel.biometricRepository
                    // The route replaces the account in capturedA, because only the route is still
                    // needed after the token fetch.
                    capturedA = route
                    label = 3
                    val read = callSuspending { repository.getRefreshToken() }
                    if (read === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    tokenResult = read as Result<String?>
                }
                if (tokenResult.isSuccess) {
                    val refreshToken = tokenResult.getOrNull()
                    if (refreshToken != null) {
                        // The token-based block runs in viewModelScope, not in this coroutine, so
                        // this case returns without waiting for it.
                        viewModel.viewModelScope.launch(
                            block = ag.c_2(viewModel, refreshToken, null, 25) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        if (BuildEnv.valueOf("PROD") != BuildEnv.PROD) {
                            Log.e("BIOMETRIC", "\u6c92\u6709\u5132\u5b58 RefreshToken")
                        }
                    }
                } else {
                    // Only a failure whose message is exactly "needUpdate" sets the persistent
                    // flag and hands over the route. After that, later runs take the early handler
                    // path at the flag check. The failure message is still logged.
                    if (tokenResult.exceptionOrNull()?.message == "needUpdate") {
                        KeyValueStore.getInstance().putBoolean("BIOMETRIC_NEED_UPDATE", true)
                        handler?.handle(route)
                    }
                    val message = "\u9a57\u8b49\u5931\u6557: " + tokenResult.exceptionOrNull()?.message
                    if (BuildEnv.valueOf("PROD") != BuildEnv.PROD) {
                        Log.e("BIOMETRIC", message)
                    }
                }
                return Unit
            }

            // Collects FragmentHost.uiEffect with EffectCollector variant 2.
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as FragmentHost).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = EffectCollector(2, navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Builds the h2.n_2 and h2.o_2 callbacks from the detector and the callback. It wraps
            // w0, read through c4.p_2.y, in a3.h0_2, then runs j1.g3_2.c on the pointer scope with
            // an e2.a_2 built from them. capturedB must be both a w3.u_2 and a w3.e0_2.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val detector = capturedA as h2.d0_2
                        val pointerScope = capturedB as w3.u_2
                        val callback = capturedC as ap.g_2
                        label = 1
                        val onDown = h2.n_2(detector, callback)
                        val onUp = h2.o_2(detector, callback)
                        val node = pointerScope as w3.e0_2
                        val configuration = c4.p_2.y(node).w0
                        val holder = a3.h0_2(configuration)
                        val outcome = callSuspending {
                            j1.g3_2.c(pointerScope, e2.a_2(holder, onDown, onUp, null, 4))
                        }
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                val response = capturedB as lg.c_2
                val monitor: gg.d_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Returns at once when capturedC equals NONE, or when the response's
                        // attributes answer b for gg.x_2.b. In that case neither call below runs.
                        if ((capturedC as gg.e_2) == gg.e_2.NONE || response.a0().attributes.b(gg.x_2.b)) {
                            return Unit
                        }
                        // The monitor is read from the response attributes under gg.x_2.a and
                        // spilled, so that branch 1 can call b() on the same object.
                        monitor = response.a0().attributes.c(gg.x_2.a) as gg.d_2
                        capturedA = monitor
                        label = 1
                        if (callSuspending { nb.pe_2.e(monitor, response) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        monitor = capturedA as gg.d_2
                        result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // b() on the monitor runs only after nb.pe_2.e has completed. Label 2 marks the
                // end of the case.
                label = 2
                if (callSuspending { monitor.b() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }

            // Collects WebViewModel.uiEffect with EffectCollector variant 3.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as WebViewModel).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = EffectCollector(3, navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Sets loading and downloads the link's url into a p9.b_2 built from the link text. It
            // then clears loading and opens the absolute path of the download's X, which must be a
            // File.
            25 -> {
                val viewModel: BaseViewModel = capturedC as WebViewModel
                val linkValue = capturedB as LinkValue
                val download: p9.b_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val text = linkValue.text
                        download = p9.b_2(text)
                        viewModel.uiState.loading().value = true
                        val url = linkValue.url
                        // The download object is spilled, because after the resume its X is the
                        // only way to find the file.
                        capturedA = download
                        label = 1
                        if (callSuspending { FileUtils.download(url, download) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        download = capturedA as p9.b_2
                        result.getOrThrow()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.uiState.loading().value = false
                val absolutePath = (download.X as File).absolutePath
                FileUtils.open(absolutePath)
                return Unit
            }

            // Collects RotateViewModel.uiEffect with EffectCollector variant 4.
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as RotateViewModel).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = EffectCollector(4, navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects SpecialFormViewModel.uiEffect with a LoginErrorCollector built from the nav
            // controller and the handler.
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as SpecialFormViewModel).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = LoginErrorCollector(navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            28 -> {
                // Function types are erased at runtime, so this cast checks only that capturedA is
                // some function. A mismatch would surface only when fetchPoints calls it.
                val resolve = capturedA as ((String) -> Unit)
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = capturedB as PaymentQrViewModel
                        val data = capturedC as CommonVerifyData
                        label = 1
                        if (callSuspending {
                                PaymentQrViewModel.fetchPoints(viewModel, data, resolve)
                            } === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Runs for caseId 29, which is what create assigns for any id outside 0 to 28. It
                // collects MainViewModel2.uiEffect with EffectCollector variant 5.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (capturedA as MainViewModel2).uiEffect
                        val handler = capturedB as RouteEffectHandler
                        val navController = capturedC as androidx.navigation.NavHostController
                        val collector = EffectCollector(5, navController, handler)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
