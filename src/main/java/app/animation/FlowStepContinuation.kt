/*
 * Runs one of twenty-six suspend routines picked by an integer case. Each routine reads its inputs
 * from up to five untyped constructor slots, cast to the types that case expects, plus an optional
 * receiver given at call time. Only the cases that use the receiver cast it, to a scope,
 * collector, runtime or flow. The cases share no state in this class, and each slot means
 * something different per case, so the caller must pair the index with matching argument types or
 * the casts throw ClassCastException. Many cases use try/finally or catch blocks so owners,
 * channels, flags and results are reset or notified on success, failure or cancellation.
 */
package app.animation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.account.AccountScreenState
import app.account.AccountViewModel
import app.event2.EventDetailViewModel
import app.event.EventListViewModel
import app.profile.ProfileViewModel
import app.resources.AccountStrings
import app.resources.PrimaryButtonStrings
import app.resources.ProfileStrings
import app.resources.SecondaryButtonStrings
import app.storage.AppPreferences
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.DialogHost
import app.dialogs.DialogSize
import app.ui.dialog.MessageDialog
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tw.gov.dordador.imc.newtaipay.model.EventDetailData

/**
 * A set of suspend blocks selected by [caseIndex]. Blocks that run with a receiver
 * (a scope, a collector or a runtime) get it through [invoke]; the others ignore it.
 */
class FlowStepContinuation(
    private val caseIndex: Int,
    private val firstArg: Any? = null,
    private val secondArg: Any? = null,
    private val thirdArg: Any? = null,
    private val fourthArg: Any? = null,
    private val fifthArg: Any? = null,
) {

    /**
     * Any index outside 0 to 24, including a negative one, falls through to bringCursorIntoView;
     * cases that take no receiver ignore it.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> seekTransition()
        1 -> proceedChain()
        2 -> runTextInputSession(receiver)
        3 -> logRequestBody()
        4 -> runChannelWriter(receiver)
        5 -> runNodeUpdate(receiver)
        6 -> awaitGestures(receiver)
        7 -> emitPages(receiver)
        8 -> collectWithLifecycle(receiver)
        9 -> collectListEvents()
        10 -> evaluateLocked()
        11 -> showNoticeDialog()
        12 -> compareOperands(receiver)
        13 -> callFunction()
        14 -> settlePromise()
        15 -> resolveAll()
        16 -> runRecomposer(receiver)
        17 -> handlePredictiveBack(receiver)
        18 -> runWithLoadingFlag()
        19 -> checkBiometricStatus()
        20 -> loadComposition()
        21 -> writeChannelFlow(receiver)
        22 -> copyChannelBody(receiver)
        23 -> collectEvents()
        24 -> observeTextState()
        else -> bringCursorIntoView()
    }

    /**
     * Drives the state toward fourthArg in stages: record a changed target, wait when the composed
     * target lags, return early if Y already holds the target, otherwise possibly rebuild the
     * in-flight animation from the current fraction before finishing.
     */
    private suspend fun seekTransition(): Any? {
        val state = thirdArg as d1.x0_2
        val target = fourthArg
        val transition = fifthArg as d1.s1_2
        // current is read before X is reassigned, so state.w receives the previous target rather
        // than the new one.
        val current = state.X.value
        if (target != current) {
            d1.x0_2.B(state)
            state.K(0f)
            transition.p(target)
            transition.n(0L)
            state.w(current)
            state.X.value = target
        }
        // Z is read while holding the lock f0, so it is not seen halfway through an update made
        // under that lock.
        val composedTarget = state.f0.withLock { state.Z }
        if (target != composedTarget) {
            // Wait for a frame before the transition is driven further.
            if (state.h0 == Long.MIN_VALUE) {
                // h0 equal to Long.MIN_VALUE chooses this path through the coroutine context; any
                // other value calls state.F() instead.
                q2.c_2.t(coroutineContext).h0(state.k0)
            } else {
                state.F()
            }
            d1.x0_2.E(state)
        }
        val currentTarget = state.Y
        val fraction = state.d0
        if (currentTarget.value == target) {
            return Unit
        }
        // The animation is rebuilt only while the fraction is below 1; at 1 the existing j0 is
        // left unchanged.
        if (fraction.g() < 1f) {
            var animation = state.j0
            // A rebuild happens when there is no animation or when the existing one has a non-null
            // b; an existing animation whose b is null is kept.
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                var velocity = d1.x0_2.n0
                // With both an animation and its b, velocity comes from b.n applied to a and e,
                // with f falling back to n0 when null.
                if (animation != null && spec != null) {
                    velocity = spec.n(animation.a, animation.e, d1.x0_2.o0, animation.f ?: velocity) as d1.l_2
                } else if (animation != null && animation.a != 0L) {
                    val duration = animation.g
                    val seconds = (if (duration == Long.MIN_VALUE) state.b0 else duration) / 1E9f
                    // A zero or negative duration leaves the default velocity, so 1f / seconds
                    // never divides by zero.
                    if (!(seconds <= 0f)) {
                        velocity = d1.l_2(1f / seconds)
                    }
                }
                if (animation == null) {
                    animation = d1.p0_2()
                }
                val value = animation.e
                animation.b = null
                animation.c = false
                animation.d = fraction.g()
                value.e(0, fraction.g())
                val totalDuration = state.b0
                animation.g = totalDuration
                animation.a = 0L
                animation.f = velocity
                // h is the unplayed share of the total: fraction 0.25 with b0 of 400,000,000 gives
                // round(0.75 × 400,000,000) = 300,000,000.
                animation.h = ((1.0 - fraction.g()) * totalDuration).roundToLong()
                state.j0 = animation
            }
        }
        d1.x0_2.C(state)
        state.w(target)
        d1.x0_2.D(state)
        state.K(0f)
        return Unit
    }

    private suspend fun proceedChain(): Any? {
        val request = firstArg as s9.g_2
        // request fills both the first and fourth positions, the index starts at 0, and the last
        // flag is true only when fifthArg is non-null.
        val chain = b0.m1_2(
            request,
            (secondArg as e9.s_2).c.a,
            0,
            request,
            thirdArg as t9.h_2,
            fourthArg as e9.f_2,
            fifthArg != null,
        )
        return chain.i()
    }

    /**
     * The Nothing return type means request.a never completes normally here, so the session stays
     * in owner.c only while that call runs and the finally clears it on failure or cancellation.
     */
    private suspend fun runTextInputSession(receiver: Any?): Nothing {
        val owner = thirdArg as g2.b_2
        val request = firstArg as d4.w0_2
        val scope = receiver as CoroutineScope
        val inputMethodManager = g2.z_2(request.c)
        val session = g2.e0_2(request.c, g2.a_2(fifthArg as g2.a0_2), inputMethodManager)
        // The extra coroutine starts only when e2.c_2.a is true, as a child of the receiver scope,
        // so it is cancelled along with that scope.
        if (e2.c_2.a) {
            scope.launch(block = ag.c_2(owner, inputMethodManager, null, 28) as suspend CoroutineScope.() -> Unit)
        }
        (secondArg as ((g2.e0_2) -> Unit)?)?.invoke(session)
        // owner.c is set only after the optional callback in secondArg has been given the session.
        owner.c = session
        try {
            request.a(session)
        } finally {
            owner.c = null
        }
    }

    /**
     * The builder is passed to logger.c in finally, so whatever has been appended is logged even
     * if reading or appending throws.
     */
    private suspend fun logRequestBody(): Any? {
        val logger = fifthArg as gg.d_2
        val builder = fourthArg as StringBuilder
        try {
            val channel = secondArg as io.ktor.utils.io.m_2
            val charset = thirdArg as Charset
            val text = try {
                // Any failure while reading or decoding the body becomes null, so the placeholder
                // line is logged between the markers instead.
                nb.sa_2.b(io.ktor.utils.io.l0_2.n(channel), charset, 2)
            } catch (cause: Throwable) {
                null
            }
            builder.append("BODY START")
                .append('\n')
                .append(text ?: "[request body omitted]")
                .append('\n')
                .append("BODY END")
        } finally {
            logger.c(builder.toString())
            logger.a()
        }
        return Unit
    }

    /**
     * Runs the block in thirdArg as a writer over the channel, passing the channel any failure, or
     * the scope's cancellation when the scope is cancelled.
     */
    private suspend fun runChannelWriter(receiver: Any?): Any? {
        val channel = fifthArg as io.ktor.utils.io.m_2
        val scope = receiver as CoroutineScope
        // writerJob is a child of the scope's job, so cancelling the scope cancels it too, and the
        // join in finally waits for it to finish.
        val writerJob = Job(scope.coroutineContext.job)
        try {
            try {
                val block = thirdArg as suspend (io.ktor.utils.io.v0_2) -> Unit
                block(io.ktor.utils.io.v0_2(channel, scope.coroutineContext + writerJob))
                writerJob.complete()
                // Even when the block returns normally, a cancelled parent scope passes its
                // cancellation exception to channel.c.
                if (scope.coroutineContext.job.isCancelled) {
                    channel.c(scope.coroutineContext.job.getCancellationException())
                }
            } catch (cause: Throwable) {
                // The writer job is cancelled with the original failure as its cause, and that
                // failure is also passed to channel.c.
                writerJob.cancel(CancellationException("Exception thrown while writing to channel", cause))
                channel.c(cause)
            } finally {
                writerJob.join()
            }
        } finally {
            // runCatching stops an exception from channel.i in this outer finally from replacing
            // the earlier outcome.
            runCatching { channel.i() }
        }
        return Unit
    }

    private suspend fun runNodeUpdate(receiver: Any?): Any? {
        val target = thirdArg as j1.x_2
        val node = secondArg as j1.c0_2
        val state = firstArg as j1.k3_2
        // state.e is set before state.a runs, and both values passed to state.a get the same node
        // and state.
        state.e = j1.c0_2.b1(node, target)
        state.a(
            b2.r_2(node, state, fifthArg as Job, receiver as j1.r2_2),
            am.e_2(node, state, target, 10),
        )
        return Unit
    }

    private suspend fun awaitGestures(receiver: Any?): Any? {
        // The handler wraps the receiver scope, two callbacks and the value from fifthArg, with
        // null as its final argument.
        val handler = j1.a3_2(
            receiver as CoroutineScope,
            secondArg as Function3<Any?, Any?, Any?, Any?>,
            thirdArg as Function1<Any?, Any?>,
            fifthArg as j1.y1_2,
            null,
        )
        j1.g3_2.c(firstArg as w3.u_2, handler)
        return Unit
    }

    /**
     * Emits pages until one carries a null token; each next request copies fields a to e and swaps
     * in only the new token. Example: tokens A, B, null emit three pages and stop.
     */
    private suspend fun emitPages(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        var request = thirdArg as r7.b_2
        val source = fifthArg as a7.c_2
        while (true) {
            val page = source.c(request) as s7.a_2
            collector.emit(page.a)
            val nextToken = page.b
            request = r7.b_2(request.a, request.b, request.c, request.d, request.e, nextToken)
            // The page is emitted before the token check, so the last page, whose token is null,
            // is still emitted.
            if (nextToken == null) {
                return Unit
            }
        }
    }

    private suspend fun collectWithLifecycle(receiver: Any?): Any? {
        // repeatOnLifecycle starts this block each time the lifecycle reaches the state in
        // secondArg, cancels it when the lifecycle drops below, and returns only once the
        // lifecycle is destroyed.
        val block = j1.p_2(thirdArg as CoroutineContext, fifthArg as Flow<*>, receiver as q2.r1_2, null, 9)
        (firstArg as Lifecycle).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            block as suspend CoroutineScope.() -> Unit,
        )
        return Unit
    }

    private suspend fun collectListEvents(): Any? {
        val viewModel = firstArg as EventListViewModel
        // collect suspends for as long as the view model's events flow runs, and each event goes
        // to a collector built from the dialog host, navigation controller, view model and
        // callback.
        viewModel.events.collect(
            jp.k_2(
                secondArg as i3.h_2,
                thirdArg as DialogHost?,
                fourthArg as androidx.navigation.NavHostController,
                viewModel,
                fifthArg as () -> Unit,
            )
        )
        return Unit
    }

    private suspend fun evaluateLocked(): Any? {
        val owner = fourthArg as ij.q_2
        val runtime = fifthArg as lf.h1_2
        // owner.Y is cast to a Mutex and held during u, so evaluations on the same owner run one
        // at a time.
        return (owner.Y as Mutex).withLock {
            ij.q_2.u(owner, runtime) as of.p3_2
        }
    }

    private suspend fun showNoticeDialog(): Any? {
        // All three strings are resolved even when the dialog host is null, in which case no
        // dialog is shown.
        val message = nb.jd_2.b(AccountStrings.noticeMessage.value)
        val confirmText = nb.jd_2.b(PrimaryButtonStrings.label())
        val dismissText = nb.jd_2.b(SecondaryButtonStrings.label())
        (thirdArg as DialogHost?)?.show(
            MessageDialog(
                message = message,
                confirmText = confirmText,
                dismissText = dismissText,
                onConfirm = g2.g1_2(17, fourthArg as AccountViewModel, fifthArg as AccountScreenState),
            )
        )
        return Unit
    }

    private suspend fun compareOperands(receiver: Any?): Any? {
        val runtime = receiver as lf.h1_2
        // Both operands are evaluated before any NaN check, so the right side is still evaluated
        // when the left turns out to be NaN.
        val left = (secondArg as lf.l_2).g(runtime) as of.p3_2?
        val right = (thirdArg as lf.l_2).g(runtime) as of.p3_2?
        // A NaN operand never compares as true.
        val leftNumber = left?.C(runtime) as? Number
        if (leftNumber != null && leftNumber.toDouble().isNaN()) {
            return of.e0_2(false)
        }
        // A C value that is null or not a Number skips the NaN check and goes on to the predicate.
        val rightNumber = right?.C(runtime) as? Number
        if (rightNumber != null && rightNumber.toDouble().isNaN()) {
            return of.e0_2(false)
        }
        val predicate = fifthArg as (Any?) -> Boolean
        // The predicate receives the result of runtime.e0 for the two operands, and its Boolean is
        // wrapped in e0_2.
        return of.e0_2(predicate(runtime.e0(left, right)))
    }

    private suspend fun callFunction(): Any? {
        val function = firstArg as of.n0_2
        // The third argument is built from the same function together with the map in fourthArg
        // and the list in fifthArg.
        return function.Z(
            secondArg as lf.h1_2,
            thirdArg as of.p3_2,
            li.o_2(function, fourthArg as Map<Any?, Any?>, fifthArg as List<Any?>, null, 1),
        )
    }

    /**
     * Waits for the job in firstArg and passes its outcome to the fulfilment callback from
     * secondArg; other failures go to the second handler in fifthArg when one is usable.
     */
    private suspend fun settlePromise(): Any? {
        val runtime = thirdArg as lf.h1_2
        try {
            val job = firstArg as Job
            // A Deferred supplies its awaited value; a plain Job has no result, so after
            // ob.y9_2.a(job) the value is of.t5_2.c.
            val value = if (job is Deferred<*>) {
                job.await() as of.p3_2
            } else {
                ob.y9_2.a(job)
                of.t5_2.c
            }
            val onFulfilled = ob.p7_2.b(secondArg as of.p3_2, runtime) as lf.c_2
            return onFulfilled.k(of.m5_2(value), runtime) as of.p3_2
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val handlers = fifthArg as List<*>
            // With fewer than two handlers there is no rejection callback, so a list of size 1 or
            // 0 rethrows the failure.
            if (1 >= handlers.size) {
                throw e
            }
            val onRejected = handlers[1]
            // A second entry equal to of.a_2.c also rethrows instead of being called.
            if (onRejected == of.a_2.c) {
                throw e
            }
            val callback = ob.p7_2.b(onRejected as of.p3_2, runtime) as lf.c_2
            return callback.k(of.m5_2(of.l2.h(e)), runtime) as of.p3_2
        }
    }

    private suspend fun resolveAll(): Any? {
        (firstArg as lf.c_2).k(listOf(secondArg as of.n0_2, thirdArg as of.n0_2), fourthArg as lf.h1_2)
        // Suspends until something completes the deferred in fifthArg and returns its value; if
        // nothing completes it, this waits until cancelled.
        return (fifthArg as CompletableDeferred<*>).await()
    }

    /**
     * Claims the recomposer for the calling job, registers an apply observer and its entry in the
     * running set, runs the nested work, then undoes each registration in finally.
     */
    private suspend fun runRecomposer(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        val recomposer = secondArg as q2.v1_2
        val callingJob = scope.coroutineContext.job
        // The checks and the claim on recomposer.c happen under lock b, so two callers cannot both
        // find c null and both start.
        synchronized(recomposer.b) {
            val closeCause = recomposer.d
            if (closeCause != null) {
                throw closeCause
            }
            // This compares by the ordering of the state type: any state at or below ShuttingDown
            // rejects the start.
            if ((recomposer.t.value as q2.u1_2) <= q2.u1_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.c != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.c = callingJob
            recomposer.w()
        }
        val applyObserver = li.w_2(recomposer, 19)
        a3.t_2.f(a3.t_2.a)
        synchronized(a3.t_2.c) {
            a3.t_2.h = a3.t_2.h + applyObserver
        }
        val unregisterObserver = a3.i(applyObserver, 0)
        // Register this recomposer as running.
        while (true) {
            val running = q2.v1_2.y
            val old = running.value as w2.b_2
            val updated = old.a(recomposer.x)
            // If another thread changes y between the read and the write, compareAndSet fails and
            // the loop retries with the new value; an unchanged set stops the loop at once.
            if (old === updated || running.compareAndSet(old, updated)) {
                break
            }
        }
        try {
            // The compositions are copied under lock b, and s() is then called on each one outside
            // the lock.
            val knownCompositions = synchronized(recomposer.b) {
                recomposer.z()
            }
            for (index in 0 until knownCompositions.size) {
                (knownCompositions[index] as q2.z_2).s()
            }
            coroutineScope(o6.u_2(thirdArg as of.t0_2, fifthArg as q2.x0_2, null, 11) as suspend CoroutineScope.() -> Any?)
        } finally {
            unregisterObserver.j()
            synchronized(recomposer.b) {
                // c is cleared only while it still holds this call's job, so a job that has since
                // claimed the recomposer is not overwritten.
                if (recomposer.c === callingJob) {
                    recomposer.c = null
                }
                recomposer.w()
            }
            // Remove this recomposer from the running set.
            while (true) {
                val running = q2.v1_2.y
                val old = running.value as w2.b_2
                val updated = old.d(recomposer.x)
                if (old === updated || running.compareAndSet(old, updated)) {
                    break
                }
            }
        }
        return Unit
    }

    /**
     * With more than one stack entry, the top entry and the one below go to navigator.g before the
     * back events are collected; when collection finishes, navigator.e gets the top entry.
     */
    private suspend fun handlePredictiveBack(receiver: Any?): Any? {
        val progress = thirdArg as q2.g1_2
        val inPredictiveBack = fifthArg as q2.b1_2
        val navigator = firstArg as q8.i
        val backStack = secondArg as q2.b1_2
        val backEvents = receiver as Flow<Any?>
        var currentEntry: androidx.navigation.NavBackStackEntry? = null
        // Example: with entries [A, B, C], progress is set to 0, C becomes currentEntry, and C
        // then B are passed to navigator.g.
        if ((backStack.value as List<*>).size > 1) {
            progress.h(0f)
            currentEntry = (backStack.value as List<*>).last() as androidx.navigation.NavBackStackEntry
            navigator.g(currentEntry)
            navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as androidx.navigation.NavBackStackEntry)
        }
        try {
            backEvents.collect(c1.v_2(backStack, inPredictiveBack, progress))
            if ((backStack.value as List<*>).size > 1) {
                inPredictiveBack.value = false
                navigator.e(currentEntry!!, false)
            }
        } catch (e: CancellationException) {
            // On cancellation only the flag is reset; navigator.e is not called for the entry.
            if ((backStack.value as List<*>).size > 1) {
                inPredictiveBack.value = false
            }
        }
        return Unit
    }

    /**
     * Sets the optional loading flag during the nested work, and on both success and failure calls
     * onFinished before clearing the flag; a failure is rethrown after that.
     */
    private suspend fun runWithLoadingFlag(): Any? {
        val onFinished = fifthArg as suspend () -> Unit
        val loading = secondArg as MutableStateFlow<Boolean>?
        try {
            loading?.value = true
            // coroutineScope returns only after every child started by the block has finished, so
            // the flag stays set until all of them end.
            coroutineScope(
                o6.u_2(fourthArg as List<Any?>, thirdArg as Function1<Any?, Any?>, null, 21)
                    as suspend CoroutineScope.() -> List<Any?>
            )
        } catch (cause: Throwable) {
            onFinished()
            loading?.value = false
            throw cause
        }
        onFinished()
        loading?.value = false
        return Unit
    }

    private suspend fun checkBiometricStatus(): Any? {
        val dialogHost = fifthArg as DialogHost?
        val viewModel = thirdArg as ProfileViewModel
        val result = viewModel.biometricRepository.value.enableBiometric(fourthArg as String)
        // Any result other than success with true, whether false, null or a failure, shows a
        // message and stops before preferences change.
        if (result.getOrNull() != true) {
            // The failure's message is shown when there is one; otherwise the fixed fallback text.
            dialogHost?.show(MessageDialog(message = result.exceptionOrNull()?.message ?: "Unable to enable biometrics."))
            return Unit
        }
        // Preferences are written even when there is no dialog host; only the confirmation dialog
        // depends on it.
        AppPreferences.putString("BIOMETRIC_OPEN", viewModel.profile?.account)
        AppPreferences.settings().p("BIOMETRIC_NEED_UPDATE", false)
        if (dialogHost == null) {
            return Unit
        }
        val title = nb.jd_2.b(ProfileStrings.biometricEnabledTitle.value)
        val message = nb.jd_2.b(ProfileStrings.biometricEnabledMessage.value)
        dialogHost.show(
            ConfirmDialog(
                title = title,
                message = message,
                size = DialogSize.small,
                onConfirm = ro.q_2(viewModel, 3),
            )
        )
        return Unit
    }

    private suspend fun loadComposition(): Any? {
        val result = thirdArg as ue.d0_2
        try {
            // The load runs on the context in secondArg; cancellation goes to result.c and is
            // rethrown, while other failures are wrapped with a message and reported without
            // rethrowing.
            val composition = withContext(
                secondArg as CoroutineContext,
                ue.w_2(fourthArg as Function1<Any?, Any?>, fifthArg as ue.y_2, null, 2) as suspend CoroutineScope.() -> Any?,
            ) as ue.x_2
            result.a(composition)
        } catch (e: CancellationException) {
            result.c(e)
            throw e
        } catch (e: Throwable) {
            result.c(a3.k_2("Composition failed to load", e))
        }
        return Unit
    }

    private suspend fun writeChannelFlow(receiver: Any?): Any? {
        // The receiver is cast to the channel type and passed last, after the flow, the value from
        // thirdArg and the charset.
        ug.h_2.a(
            firstArg as ug.h_2,
            secondArg as Flow<*>,
            thirdArg as ej.a_2,
            fifthArg as Charset,
            receiver as io.ktor.utils.io.i0_2,
        )
        return Unit
    }

    /**
     * Reads the source into a pooled buffer and writes each chunk to both channels; a failure goes
     * to all three channels, and finally returns the buffer and calls f on both targets.
     */
    private suspend fun copyChannelBody(receiver: Any?): Any? {
        val source = secondArg as io.ktor.utils.io.t_2
        val second = fifthArg as io.ktor.utils.io.m_2
        val first = thirdArg as io.ktor.utils.io.m_2
        val scope = receiver as CoroutineScope
        val buffer = eh.b_2.a.v() as ByteArray
        try {
            // Copy each chunk read from the source into both channels at once.
            while (!source.e()) {
                // A read of zero or less writes nothing, and the loop checks source.e() again.
                val read = io.ktor.utils.io.l0_2.j(source, buffer, buffer.size)
                if (read > 0) {
                    val firstCopy = vg.c_2(first, buffer, read, null, 0)
                    // awaitAll waits for both writes before the next read, because both read from
                    // the one shared buffer.
                    listOf(
                        scope.async(block = firstCopy as suspend CoroutineScope.() -> Any?),
                        scope.async(block = vg.c_2(second, buffer, read, null, 1) as suspend CoroutineScope.() -> Any?),
                    ).awaitAll()
                }
            }
            // When the source ends with a cause, rethrowing it sends it through the catch below to
            // all three channels.
            val closedCause = source.a()
            if (closedCause != null) {
                throw closedCause
            }
        } catch (cause: Throwable) {
            source.c(cause)
            first.c(cause)
            second.c(cause)
        } finally {
            // The buffer goes back through j0 on every path, and only after the copies awaited
            // above are done.
            eh.b_2.a.j0(buffer)
            first.f()
            second.f()
        }
        return Unit
    }

    private suspend fun collectEvents(): Any? {
        val viewModel = firstArg as EventDetailViewModel
        // collect suspends while the events flow runs, and each event goes to a collector built
        // from the scope, navigation controller, dialog host and event data.
        viewModel.events.collect(
            vm.c_2(
                secondArg as CoroutineScope,
                thirdArg as androidx.navigation.NavHostController,
                fourthArg as DialogHost?,
                fifthArg as EventDetailData,
            )
        )
        return Unit
    }

    private suspend fun observeTextState(): Any? {
        val state = firstArg as w1.a1_2
        try {
            // Collects the flow built from secondArg until it ends or is cancelled; the finally
            // then passes the state to w1.v0_2.p on every path.
            q2.c_2.B(b2.j_2(secondArg as q2.b1_2, 27)).collect(
                f1.a0_2(state, thirdArg as s4.y_2, fourthArg as k2.z1_2, fifthArg as s4.k_2, 3)
            )
        } finally {
            w1.v0_2.p(state)
        }
        return Unit
    }

    private suspend fun bringCursorIntoView(): Any? {
        val requester = firstArg as t1.b_2
        val value = secondArg as s4.x_2
        val layoutState = (thirdArg as w1.a1_2).a
        val textLayout = (fourthArg as w1.w1_2).a
        val offsetMapping = fifthArg as s4.q_2
        // The selection position from value.b goes through f and then through offsetMapping.r to
        // give a layout offset.
        val offset = offsetMapping.r(n4.n0_2.f(value.b))
        // Example: with a text length of 5, offset 3 uses the box at 3, offset 5 is past the end
        // and uses the box at 4, and offset 0 on empty text uses the rectangle below.
        val cursorRect = if (offset < textLayout.a.a.X.length) {
            textLayout.b(offset)
        } else if (offset != 0) {
            textLayout.b(offset - 1)
        } else {
            // Empty text: a thin rectangle as tall as the default line.
            val size = w1.l1_2.b(layoutState.b, layoutState.g, layoutState.h)
            // The height is taken from the low 32 bits of the packed size.
            j3.d_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(cursorRect)
        return Unit
    }
}
