/*
 * Runs one of many unrelated suspend tasks, chosen by the private kind number stored at
 * construction. Each public constructor either fixes the kind or takes it as an argument, and
 * packs its inputs into six untyped slots that invoke casts back, so a constructor's slot order
 * must match the casts in the branch for its kind. The tasks cover lifecycle-bound waiting,
 * replaying a channel, exclusive mutation, running a recomposer, showing dialogs through a host,
 * validating and submitting a form, script try/catch and promise evaluation, data migration, and
 * turning a network response into a fetch result.
 */
package androidx.lifecycle

import android.content.SharedPreferences
import android.view.View
import io.github.alexzhirkevich.keight.js.JsAny
import io.github.alexzhirkevich.keight.js.ReferenceError
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.EventDetailData

/**
 * kind selects the branch of invoke; first to sixth are positional slots whose meaning differs by
 * kind, and slots a kind does not use stay null.
 */
class q0_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) {
    /**
     * Kind 0: the slots hold the lifecycle, the target state, the scope to launch in and the block
     * to run.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(0, lifecycle, state, scope, block, null, null)

    /**
     * Kind 2: the mutex holder and the block that must run exclusively.
     */
    constructor(mutatorMutex: d1.l0_2, block: suspend () -> Any?) :
        this(2, mutatorMutex, block, null, null, null, null)

    /**
     * Generic four-slot form; the caller supplies the kind, so the slot order must follow that
     * kind's branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, null, null)

    constructor(first: Any?, second: Any?, kind: Int) :
        this(kind, first, second, null, null, null, null)

    /**
     * Kind 13: both Ref holders are shared with the caller, and fetchResponse writes new values
     * back into them.
     */
    constructor(
        snapshot: Ref.ObjectRef<i9.e_2?>,
        fetcher: o9.o_2,
        cacheResponse: Ref.ObjectRef<o9.r_2?>,
        request: o9.q_2,
    ) : this(13, snapshot, fetcher, cacheResponse, request, null, null)

    /**
     * Kind 3: the scale holder may hold null, and then the branch skips scale tracking.
     */
    constructor(
        scaleHolder: Ref.ObjectRef<d4.l2?>,
        recomposer: q2.v1_2,
        owner: LifecycleOwner,
        observer: d4.l3_2,
        view: View,
    ) : this(3, scaleHolder, recomposer, owner, observer, view)

    /**
     * Kind 8: the five states are the form inputs, in the same order as the checks and the request
     * fields built from them.
     */
    constructor(
        viewModel: kp.j_2,
        firstInput: androidx.compose.runtime.MutableState<Any?>,
        secondInput: androidx.compose.runtime.MutableState<Any?>,
        thirdInput: androidx.compose.runtime.MutableState<Any?>,
        fourthInput: androidx.compose.runtime.MutableState<Any?>,
        fifthInput: androidx.compose.runtime.MutableState<Any?>,
    ) : this(8, viewModel, firstInput, secondInput, thirdInput, fourthInput, fifthInput)

    /**
     * Kind 15 has no branch of its own, so invoke handles it in the else branch.
     */
    constructor(event: EventDetailData, host: ul.h_2?, onAction: () -> Any?) :
        this(15, event, host, onAction, null, null, null)

    /**
     * Kind 9: combine receives the results of evaluating left and then right.
     */
    constructor(
        combine: suspend (lf.h1_2, Any?, Any?) -> Any?,
        left: lf.l_2,
        right: lf.l_2,
    ) : this(9, combine, left, right, null, null, null)

    constructor(
        pointerScope: w3.u_2,
        onGesture: (Any?, Any?, Any?) -> Any?,
        onFirst: (Any?) -> Any?,
        onSecond: (Any?) -> Any?,
        onThird: (Any?) -> Any?,
    ) : this(7, pointerScope, onGesture, onFirst, onSecond, onThird, null)

    private constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
    ) : this(kind, first, second, third, fourth, fifth, null)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val lifecycle = first as Lifecycle
                val state = second as Lifecycle.State
                // A destroyed lifecycle returns at once, without registering an observer.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // These holders are filled inside the suspending block so that the finally clause
                // can clean them up after either resumption or cancellation.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleObserver?>()
                try {
                    // Suspends until the registered p0_2 observer resumes the continuation; the
                    // observer receives two events derived from state, the scope, the block and a
                    // fresh mutex.
                    suspendCancellableCoroutine<Any?> { continuation ->
                        val startEvent = Lifecycle.Event.c(state)
                        val cancelEvent = Lifecycle.Event.a(state)
                        val mutex = Mutex()
                        val created = p0_2(
                            startEvent,
                            launchedJob,
                            third as CoroutineScope,
                            cancelEvent,
                            continuation,
                            mutex,
                            fourth as suspend CoroutineScope.() -> Unit,
                        )
                        observer.element = created
                        lifecycle.addObserver(created)
                    }
                } finally {
                    // Cancels any job the observer launched and unregisters the observer on every
                    // exit path, so neither outlives this call.
                    launchedJob.element?.cancel()
                    observer.element?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }
            1 -> {
                val scope = arg as CoroutineScope
                val channel = first as Channel<Any?>
                for (received in channel) {
                    // Skip to the newest value if more arrived meanwhile
                    val latest = channel.tryReceive().getOrNull() ?: received
                    // Each value gets its own launched child of the caller's scope; the loop ends
                    // only when the channel closes.
                    scope.launch(
                        block = o0_2(latest, second, third, fourth, null, 4) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            2 -> {
                val mutatorMutex = first as d1.l0_2
                val block = second as suspend () -> Any?
                val scope = arg as CoroutineScope
                // The mutator is bound to the caller's Job, so a later mutation can cancel this
                // one; the !! requires a Job in the context.
                val mutator = d1.k0_2(scope.coroutineContext[Job]!!)
                val current = mutatorMutex.a
                install@ while (true) {
                    val previous = current.get() as d1.k0_2?
                    if (previous != null && d1.i0_2.Default < d1.i0_2.Default) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // Retries the swap while the slot still holds the value read; if another
                    // mutator changed it meanwhile, the outer loop reads it again.
                    do {
                        if (current.compareAndSet(previous, mutator)) {
                            // Cancels the displaced mutator's job only after the swap has
                            // succeeded.
                            previous?.a?.cancel(d1.j0_2("Mutation interrupted"))
                            break@install
                        }
                    } while (current.get() === previous)
                }
                val lock = mutatorMutex.b
                // The lock orders the bodies, so a new block starts only after the cancelled one
                // has released the lock.
                lock.lock()
                try {
                    try {
                        block()
                    } finally {
                        // Clears the slot only while it still holds this mutator; a newer mutator
                        // that replaced it is left in place.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                    }
                } finally {
                    lock.unlock()
                }
            }
            3 -> {
                val scope = arg as CoroutineScope
                val owner = third as LifecycleOwner
                val observer = fourth as d4.l3_2
                var scaleJob: Job? = null
                try {
                    val scaleHolder = (first as Ref.ObjectRef<d4.l2?>).element
                    if (scaleHolder != null) {
                        val scaleFlow = d4.o3_2.a((fifth as View).context.applicationContext)
                        // Pushes the current scale value before launching the collector, so the
                        // holder starts from the present value.
                        scaleHolder.c.h((scaleFlow.value as Number).toFloat())
                        scaleJob = scope.launch(
                            block = ag.c_2(scaleFlow, scaleHolder, null, 15) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    val recomposer = second as q2.v1_2
                    // The frame clock is taken from the caller's context and handed to the
                    // recomposer work.
                    val frameClock = q2.c_2.t(coroutineContext)
                    // Suspends on the recomposer's context until that work finishes.
                    withContext(
                        recomposer.a,
                        d1.q0_2(16, recomposer, of.t0_2(recomposer, null), frameClock, null, false)
                            as suspend CoroutineScope.() -> Any?
                    )
                } finally {
                    // Runs even on cancellation: stops scale collection and detaches the observer
                    // from the owner's lifecycle.
                    scaleJob?.cancel()
                    owner.lifecycle.removeObserver(observer)
                }
                Unit
            }
            4 -> {
                // Kinds 4 to 6 show a dialog through the host and do nothing when the host is
                // null; they differ only in texts and actions.
                val host = first as ul.h_2? ?: return Unit
                val title = nb.jd_2.b(mj.w_2.t.value)
                val message = nb.jd_2.b(mj.w_2.r.value)
                val confirmLabel = nb.jd_2.b(mj.f0_2.c())
                val dismissLabel = nb.jd_2.b(mj.a0_2.c())
                val action = fp.e_2(second as fp.a0_2, 3)
                host.b(ul.n0_2(title, message, null, dismissLabel, confirmLabel, null, action))
                Unit
            }
            5 -> {
                val host = first as ul.h_2? ?: return Unit
                val title = nb.jd_2.b(mj.w_2.t.value)
                val message = nb.jd_2.b(mj.w_2.r.value)
                val confirmLabel = nb.jd_2.b(mj.f0_2.c())
                val dismissLabel = nb.jd_2.b(mj.a0_2.c())
                val action = com.pellalix.kmpnotifier.firebase.a_2(second as gp.g_2, 18)
                host.b(ul.n0_2(title, message, null, dismissLabel, confirmLabel, null, action))
                Unit
            }
            6 -> {
                val host = first as ul.h_2? ?: return Unit
                val title = nb.jd_2.b(mj.w_2.d0.value)
                val message = nb.jd_2.b(mj.w_2.c0.value)
                val confirmLabel = nb.jd_2.b(mj.f0_2.k.value)
                val dismissLabel = nb.jd_2.b(mj.f0_2.w.value)
                // Only kind 6 passes a dismiss action; kinds 4 and 5 pass null there.
                val dismissAction = com.multiplatform.webview.web.p_2(25)
                val action = an.d_2(second as androidx.navigation.NavHostController, 27)
                host.b(ul.n0_2(title, message, null, dismissLabel, confirmLabel, dismissAction, action))
                Unit
            }
            7 -> {
                val pointerScope = first as w3.u_2
                // A fresh tracker is made per call and handed, together with the four callbacks,
                // to the pointer handling.
                val tracker = j1.y1_2(pointerScope)
                j1.g3_2.c(
                    pointerScope,
                    j1.c3_2(arg as CoroutineScope, second, third, fourth, fifth, tracker, null),
                )
                Unit
            }
            8 -> {
                val viewModel = first as kp.j_2
                val firstInput = second as androidx.compose.runtime.MutableState<Any?>
                val secondInput = third as androidx.compose.runtime.MutableState<Any?>
                val thirdInput = fourth as androidx.compose.runtime.MutableState<Any?>
                val fourthInput = fifth as androidx.compose.runtime.MutableState<Any?>
                val fifthInput = sixth as androidx.compose.runtime.MutableState<Any?>
                try {
                    // The flag is set before any work and cleared in the finally clause, even when
                    // a check, the request or send fails or is cancelled.
                    viewModel.b.o().value = true
                    val checks = buildList {
                        add(kp.h_2(viewModel, firstInput, null, 0))
                        add(kp.h_2(viewModel, secondInput, null, 1))
                        add(kp.h_2(viewModel, thirdInput, null, 2))
                        add(kp.h_2(viewModel, fourthInput, null, 3))
                        add(kp.h_2(viewModel, fifthInput, null, 4))
                    }
                    // Runs the five checks and collects their failures; an empty list lets the
                    // request go out.
                    val failures = coroutineScope(
                        o6.u_2(checks, g2.g0_2(viewModel, 22), null, 21) as suspend CoroutineScope.() -> List<*>
                    )
                    // Only submit when every field check passed
                    if (failures.isEmpty()) {
                        val service = nl.c_2.o()
                        // The first two inputs must be non-null strings, since !! throws
                        // otherwise; the last three may be null.
                        val request = ApplyAdvanceUUIDRequest(
                            firstInput.value!! as String,
                            secondInput.value!! as String,
                            thirdInput.value as String?,
                            fourthInput.value as String?,
                            fifthInput.value as String?,
                        )
                        // An ol.c_2 result clears the five view-model fields and sends true on i;
                        // an ol.b_2 result is passed to rl.b_2.t.
                        when (val result = service.c(request) as ol.d_2) {
                            is ol.c_2 -> {
                                viewModel.c.value = null
                                viewModel.d.value = null
                                viewModel.e.value = null
                                viewModel.f.value = null
                                viewModel.g.value = null
                                viewModel.i.send(true)
                            }
                            is ol.b_2 -> rl.b_2.t(viewModel, result, null, null)
                        }
                    }
                } finally {
                    viewModel.b.o().value = false
                }
                Unit
            }
            9 -> {
                // left is evaluated before right, so side effects in left are visible to right.
                val runtime = arg as lf.h1_2
                val combine = first as suspend (lf.h1_2, Any?, Any?) -> Any?
                val left = (second as lf.l_2).g(runtime)
                val right = (third as lf.l_2).g(runtime)
                combine(runtime, left, right)
            }
            10 -> resolveModuleExport(arg as lf.h1_2)
            11 -> runWithErrorHandler(arg as lf.h1_2)
            12 -> {
                var data = arg
                val cleanups = second as ArrayList<Any?>
                // data is threaded through the migrations in list order: with two migrations where
                // only the first accepts, one cleanup is recorded and data is changed once.
                for (migration in first as List<q6.c_2>) {
                    if (migration.a(data) as Boolean) {
                        cleanups.add(g2.o0_2(migration, null, 5))
                        // The migration's preferences and its f value are wrapped together and
                        // passed to b with the current data.
                        val preferences = migration.e.value as SharedPreferences
                        data = migration.b.invoke(q6.e_2(preferences, migration.f), data)
                    }
                }
                data
            }
            13 -> fetchResponse(arg as o9.r_2)
            14 -> awaitAll()
            else -> {
                // Handles kind 15 and any other kind not listed above.
                val event = first as EventDetailData
                val dismissLabel = nb.jd_2.b(mj.a0_2.c())
                val title: String
                val message: String
                val confirmLabel: String
                // isReceived chooses between two sets of texts; the dismiss label is the same for
                // both.
                if (!event.isReceived) {
                    title = nb.jd_2.b(mj.w_2.B.value)
                    message = nb.jd_2.b(mj.w_2.A.value)
                    confirmLabel = nb.jd_2.b(mj.a0_2.D0.value)
                } else {
                    title = nb.jd_2.b(mj.w_2.z.value)
                    message = nb.jd_2.b(mj.w_2.y.value)
                    confirmLabel = nb.jd_2.b(mj.a0_2.E0.value)
                }
                val host = second as ul.h_2?
                if (host != null) {
                    // onAction is reached only through the dialog action; with no host, no dialog
                    // appears and onAction is not called.
                    val action = qm.o_2(10, third as () -> Any?)
                    host.b(ul.n0_2(title, message, null, dismissLabel, confirmLabel, null, action))
                }
                Unit
            }
        }
    }

    /**
     * Walks up the parent chain until it meets an lf.t0_2 scope or a scope with no parent;
     * whichever stops the loop, the method then throws of.q5_2 and never returns normally.
     */
    private fun resolveModuleExport(runtime: lf.h1_2): Any? {
        var scope: lf.h1_2 = runtime
        while (scope !is lf.t0_2) {
            scope = scope.getParent() ?: break
        }
        throw of.q5_2("Export is only available from modules", null)
    }

    private suspend fun runWithErrorHandler(runtime: lf.h1_2): Any? {
        val tryBlock = first as lf.l_2
        val catchName = second as String?
        val catchBlock = third as lf.l_2
        val finallyBlock = fourth as lf.l_2?
        try {
            return try {
                tryBlock.g(runtime) as JsAny?
            } catch (ex: nf.u2_2) {
                throw ex
            } catch (ex: Throwable) {
                // Rebuild errors whose constructor is not the runtime's own one
                val error: Throwable = when {
                    // The rebuilt error keeps the message text and uses an empty string when the
                    // message is null.
                    ex is ReferenceError && ex.c.w(of.k4_2.c, runtime) != ob.m7.b(runtime).m() ->
                        of.n0_2.W(
                            ob.m7.b(runtime).m(),
                            of.m5_2(of.l2.f(ex.message ?: "")),
                            runtime,
                        ) as ReferenceError
                    ex is of.r5_2 && ex.c.w(of.k4_2.c, runtime) != ob.m7.b(runtime).n() ->
                        of.n0_2.W(
                            ob.m7.b(runtime).n(),
                            of.m5_2(of.l2.f(ex.message ?: "")),
                            runtime,
                        ) as Throwable
                    else -> ex
                }
                // Without a binding name the catch block runs in the current runtime; otherwise
                // the error value is bound to catchName in the scope that ob.n7_2.a creates.
                if (catchName == null) {
                    catchBlock.g(runtime) as JsAny?
                } else {
                    // An nf.x2_2 supplies its own X value; any other error is converted by
                    // of.l2.h.
                    val value = if (error is nf.x2_2) error.X else of.l2.h(error)
                    ob.n7_2.a(
                        runtime,
                        null,
                        false,
                        false,
                        false,
                        o0_2(catchName, value, catchBlock, null, 27),
                    ) as JsAny?
                }
            }
        } finally {
            // Runs after the try or catch block, also when the catch block throws; its result is
            // discarded.
            finallyBlock?.g(runtime)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchResponse(response: o9.r_2): Any? {
        val snapshotRef = first as Ref.ObjectRef<i9.e_2?>
        val fetcher = second as o9.o_2
        val cacheResponseRef = third as Ref.ObjectRef<o9.r_2?>
        val url = fetcher.a
        // The snapshot is replaced by what o9.o_2.c returns for the old snapshot, the cached
        // response and the new response.
        snapshotRef.element = o9.o_2.c(fetcher, snapshotRef.element, cacheResponseRef.element, response)
        val snapshot = snapshotRef.element
        // With a snapshot, the cached response and the source both come from it, and the body of
        // the passed response is not read.
        if (snapshot != null) {
            cacheResponseRef.element = fetcher.i(snapshot)
            val source = fetcher.h(snapshotRef.element!!)
            val mimeType = o9.o_2.f(url, cacheResponseRef.element?.d?.a())
            return j9.i(source, mimeType, h9.h_2.NETWORK)
        }
        // Without a snapshot the response body is required, and a missing body throws.
        val body = response.e ?: throw IllegalStateException("body == null")
        val buffer = nb.d1_2.a(body) as ck.j_2
        // Returns a result only when buffer.X is positive; otherwise the method returns null.
        if (buffer.X > 0L) {
            val source = h9.t_2(buffer, fetcher.e(), null)
            val mimeType = o9.o_2.f(url, response.d.a())
            return j9.i(source, mimeType, h9.h_2.NETWORK)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun awaitAll(): Any? {
        // The first slot holds the argument list, and its element 0 is the iterable of promises.
        val promises = (first as List<*>)[0] as Iterable<JsAny?>
        val runtime = second as lf.h1_2
        // Waits on the promises one at a time in list order, so results keep the input order.
        val results = promises.map { item ->
            val value = item?.C(runtime)
            // Any item that does not evaluate to a Job throws an error built from the runtime's
            // n() constructor, and the items after it are not awaited.
            if (value !is Job) {
                throw of.n0_2.W(
                    ob.m7.b(runtime).n(),
                    of.m5_2(of.l2.f("$value is not a Promise")),
                    runtime,
                ) as Throwable
            }
            // A Deferred contributes its awaited value; a plain Job is joined and contributes
            // of.t5_2.c.
            if (value is Deferred<*>) {
                value.await() as JsAny
            } else {
                value.join()
                of.t5_2.c
            }
        }
        return of.l2.j(results)
    }
}
