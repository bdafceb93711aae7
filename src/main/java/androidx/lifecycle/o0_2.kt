/*
 * Holds many unrelated suspending bodies in one two-argument function class, and kind picks which
 * body runs as a state machine over label. A constructor fixes kind and the captured values.
 * create copies them into a fresh instance and, for some kinds, puts the first invoke argument
 * into arg0 or arg1; invoke then starts that copy through invokeSuspend. Before each suspension a
 * body saves the locals it still needs into arg0, arg1 or arg2, sets label and returns
 * COROUTINE_SUSPENDED. On resumption the branch for that label restores those locals and
 * continues. Kinds 27 and 28 continue in two private helpers at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
package androidx.lifecycle
import kotlinx.coroutines.job

import action.MessageAction
import actionmodel.ActionModel
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import collect.EventCollector
import content.ContentRequest
import contentcollect.ContentCollector
import effectmodel.EffectCollector
import effectmodel.EffectModel
import eventmodel.EventModel
import contact.ContentProcessor
import contact.ListSupplier
import app.motion.f3_2
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import flow.k1_2
import flow.m1_2
import app.eval.s1_2
import app.eval.t1_2
import message.MessageHost
import message.MessageRequest
import app.providers.x1_2
import app.ui5.jd_2
import app.util.n7_2
import app.util.y9_2
import app.flow3.l2
import app.flow3.p3_2
import app.flow3.t5_2
import resources.AppStrings
import snapshot.StateReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Several suspending lambda bodies compiled into one class; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class o0_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /** Suspension point to resume at. */
    var label: Int = 0
    /**
     * Fixed at construction and passed on by create, so each copy runs the same body; create maps
     * a kind outside 0..28 to 29, which invokeSuspend runs in its final else branch.
     */
    val kind: Int

    // Captured values and spilled locals; their meaning depends on [kind].
    var arg2: Any? = null
    /**
     * Never reassigned after a constructor, so invokeSuspend reads it once as captured; bodies
     * save their suspended state only into arg0, arg1 and arg2.
     */
    val arg3: Any?
    var arg1: Any? = null
    /**
     * For kinds 1, 3, 7, 8, 9, 11, 14, 20, 27 and 28, create stores invoke's first argument here;
     * other bodies use it only as a slot for saved locals.
     */
    var arg0: Any? = null

    /**
     * Kind 1 leaves arg0 null here; create fills it with the scope that invokeSuspend later reads
     * as a CoroutineScope.
     */
    constructor(lifecycle: r_2, state: q_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        arg2 = lifecycle
        arg3 = state
        arg1 = block
    }

    /**
     * Keeps all four values in their own slots, which is why create can copy arg0..arg3 across
     * unchanged for the kinds that use this form.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    /**
     * Shifts the three values into arg1..arg3 and leaves arg0 free, so create can drop invoke's
     * first argument there; kind 21 uses this form to build a kind 20 instance.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        arg1 = first
        arg2 = second
        arg3 = third
    }

    /**
     * Only arg2 and arg3 are filled; kinds 5, 19 and 26 then receive invoke's first argument in
     * arg1, and kind 13 ignores it.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        arg2 = first
        arg3 = second
    }

    /**
     * Kind 17 keeps arg0 and arg2 free for saving the mutex and owner across the locking and
     * creation suspensions.
     */
    constructor(owner: k2.v_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 17
        arg3 = owner
        arg1 = block
    }

    /**
     * Kind 0 keeps arg0 and arg1 free so invokeSuspend can save the mutex and the block while
     * e(this) suspends.
     */
    constructor(mutex: si.c_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        arg3 = mutex
        arg2 = block
    }

    /**
     * Kind 3 keeps arg0 free; create puts the scope there, and after the session is built the same
     * slot holds the session.
     */
    constructor(sessionFactory: Function1<*, *>, current: AtomicReference<*>, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 3
        arg1 = sessionFactory
        arg2 = current
        arg3 = block
    }

    /**
     * Builds a fresh instance per call by passing the captured slots back through the constructor
     * that created them. For example, a kind 20 instance holding upstream, shared and initial in
     * arg1..arg3 becomes a new kind 20 instance with the same slots and the emitted command in
     * arg0, which the body then reads as a ki.f1_2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val block: o0_2 = when (kind) {
            0 -> o0_2(arg3 as si.c_2, arg2 as Function2<*, *, *>, continuation)
            1 -> o0_2(arg2 as r_2, arg3 as q_2, arg1 as Function2<*, *, *>, continuation).also { it.arg0 = value }
            3 -> o0_2(arg1 as Function1<*, *>, arg2 as AtomicReference<*>, arg3 as Function2<*, *, *>, continuation).also { it.arg0 = value }
            17 -> o0_2(arg3 as k2.v_2, arg1 as Function2<*, *, *>, continuation)
            // These kinds copy all four slots and ignore the value passed to create, so they run
            // only on what they captured.
            4, 6, 10, 12, 15, 16, 18, 21, 24, 25 -> o0_2(arg0, arg1, arg2, arg3, continuation, kind)
            5, 19, 26 -> o0_2(arg2, arg3, continuation, kind).also { it.arg1 = value }
            13 -> o0_2(arg2, arg3, continuation, kind)
            7, 8, 9, 11, 14, 20, 27, 28 -> o0_2(arg1, arg2, arg3, continuation, kind).also { it.arg0 = value }
            // Kinds 2, 22 and 23 also ignore create's value; their arg0 starts null and serves
            // only as a slot for saved locals.
            2, 22, 23 -> o0_2(arg1, arg2, arg3, continuation, kind)
            else -> o0_2(arg1, arg2, arg3, continuation, 29)
        }
        // The cast is needed because SuspendLambda.create declares a Continuation of Unit as its
        // return type.
        return block as Continuation<Unit>
    }

    /**
     * Each call runs a new copy from create, so label and the slots of this instance stay at their
     * initial values and it can be invoked repeatedly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block = create(p1, p2 as Continuation<*>) as o0_2
        return when (kind) {
            // These bodies never complete normally.
            5, 9 -> {
                // The body's result is dropped here: the kind 5 loop leaves only by returning
                // COROUTINE_SUSPENDED, and kind 9 ends by throwing, so neither produces a value to
                // pass on.
                block.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> block.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch checks label first; label 0 is the initial run, and an unexpected label throws
     * the standard resume-before-invoke error.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val captured = arg3
        return when (kind) {
            0 -> {
                // Runs the block in a new scope while holding the mutex.
                val mutex: si.c_2
                // Holds the block between acquiring the mutex and starting the scope; it is null
                // on the label 2 path because the block has already run.
                var block: Any? = null
                // True only when resuming at label 2, after the scoped call has finished, so that
                // the scope is not started a second time.
                var scopeFinished = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val lock = captured as si.c_2
                        // The block moves from arg2 to arg1 and the mutex goes to arg0, matching
                        // what branch 1 reads back if e(this) suspends.
                        block = arg2
                        arg0 = lock
                        arg1 = block
                        label = 1
                        // label is set to 1 before calling e so that, if acquisition suspends,
                        // resumption restores the mutex and block from branch 1.
                        if (lock.e(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        mutex = lock
                    }
                    1 -> {
                        block = arg1
                        mutex = arg0 as si.c_2
                        result.getOrThrow()
                    }
                    2 -> {
                        mutex = arg0 as si.c_2
                        // A failed scoped call still reaches g(null) before the error propagates,
                        // so no exit after a successful e(this) skips it.
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            mutex.g(null)
                            throw e
                        }
                        scopeFinished = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!scopeFinished) {
                    val scoped = try {
                        // ag.c_2 wraps the block, and arg1 is cleared so the suspended state does
                        // not keep the block once it has been handed over.
                        val body = ag.c_2(block, null, 1)
                        arg0 = mutex
                        arg1 = null
                        label = 2
                        hi.f0_2.m(body, this)
                    } catch (e: Throwable) {
                        // Covers a synchronous throw from building or starting the scoped call,
                        // which happens after the mutex was acquired.
                        mutex.g(null)
                        throw e
                    }
                    if (scoped === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached when the scoped call finished without suspending or resumed successfully
                // at label 2; together with the catch blocks, each exit after acquisition calls
                // g(null) exactly once.
                mutex.g(null)
                Unit
            }
            1 -> {
                // Runs the lifecycle-bound block in the dispatcher held by ni.m_2.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // This is the value create copied from invoke's first argument into arg0.
                        val scope = arg0 as kotlinx.coroutines.CoroutineScope
                        hi.q0_2.a
                        val dispatcher = ni.m_2.a.a0
                        // q0_2 receives the lifecycle, the state, the scope and the block, and
                        // hi.f0_2.M runs it with the dispatcher from ni.m_2.a.a0, suspending until
                        // it returns.
                        val body = q0_2(arg2 as r_2, captured as q_2, scope, arg1 as Function2<*, *, *>, null)
                        label = 1
                        if (hi.f0_2.M(dispatcher, body, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                // Hands the progress flow to the handler and checks that it was collected.
                val completed: Ref.BooleanRef
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When flag a of the arg1 object is false, the handler is never called and
                        // the body ends without the collection check.
                        if (!(arg1 as c.k_2).a) {
                            return Unit
                        }
                        // The BooleanRef is shared with the c.j_2 callback attached to the flow,
                        // and is saved in arg0 so the check after resumption reads the same
                        // object.
                        completed = Ref.BooleanRef()
                        val onBack = arg2 as Function2<Any?, Any?, Any?>
                        val channel = (captured as b0.c_2).X as ji.j_2
                        val progress = ki.d_2(channel, true)
                        val onCompletion = c.j_2(completed, null)
                        // ki.r_2 joins the progress flow built from the X channel with the c.j_2
                        // callback that receives the BooleanRef, producing the flow given to the
                        // handler.
                        val flow = ki.r_2(progress, onCompletion)
                        arg0 = completed
                        label = 1
                        if (onBack.invoke(flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        completed = arg0 as Ref.BooleanRef
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // For example, a handler that returns without collecting the flow leaves element
                // false, and this throws once the handler finishes.
                if (!completed.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }
            3 -> {
                // Replaces the current session, waits for the previous one to end, then runs the block.
                val current = arg2 as AtomicReference<Any?>
                val session: c3.u_2
                var blockStarted = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = arg0 as kotlinx.coroutines.CoroutineScope
                        // The session pairs the job of the scope's context with the value that the
                        // arg1 factory builds from that scope.
                        session = c3.u_2((scope.f()).job, (arg1 as Function1<Any?, Any?>).invoke(scope))
                        // The new session is installed before waiting on the previous one, so any
                        // later call sees and waits on this session rather than on the older one.
                        val previous = current.getAndSet(session) as c3.u_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            arg0 = session
                            label = 1
                            // The previous session's job goes to hi.f0_2.k, and the block does not
                            // run until that call returns; the new session stays in arg0 across
                            // the suspension.
                            if (hi.f0_2.k(previousJob, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        session = arg0 as c3.u_2
                        result.getOrThrow()
                    }
                    2 -> {
                        session = arg0 as c3.u_2
                        // Label 2 means the block has already been invoked, so the try below only
                        // unwraps its result.
                        blockStarted = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val returned = try {
                    if (blockStarted) {
                        result.getOrThrow()
                    } else {
                        val block = captured as Function2<Any?, Any?, Any?>
                        val value = session.b
                        arg0 = session
                        label = 2
                        // The block receives the session's b value, the result of the factory call
                        // above.
                        val invoked = block.invoke(value, this)
                        if (invoked === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        invoked
                    }
                } catch (e: Throwable) {
                    // The slot is cleared only while it still holds this session. For example, if
                    // session A fails after session B has replaced it, compareAndSet(A, null)
                    // fails, get() returns B, and the loop stops with B kept.
                    while (!current.compareAndSet(session, null) && current.get() === session) {
                    }
                    throw e
                }
                // The same conditional clearing runs after a successful block, and then the
                // block's return value becomes the body's result.
                while (!current.compareAndSet(session, null) && current.get() === session) {
                }
                returned
            }
            4 -> {
                val target = arg0
                val state = arg1 as d1.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When the target already equals state.e.value, the body returns at once
                        // and the callback below is not called.
                        if (target == state.e.value) {
                            return Unit
                        }
                        val specState = arg2 as q2.b1_2
                        d1.e_2.a
                        val spec = specState.value as d1.j_2
                        label = 1
                        // d1.c_2.c receives the state, the target, the spec read from the arg2
                        // state holder and 12 as its final argument; the body waits until it
                        // returns.
                        if (d1.c_2.c(state, target, spec, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The callback is read from the captured holder only after that call returns; when
                // it is null, the body finishes without notifying anyone.
                val callbackState = captured as q2.b1_2
                d1.e_2.a
                val callback = callbackState.value as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(state.d())
                }
                Unit
            }
            5 -> {
                // Runs frames forever; while the scale is zero it first waits for the scale to change.
                val scale: Ref.FloatRef
                val scope: kotlinx.coroutines.CoroutineScope
                var resumedFrame = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = arg1 as kotlinx.coroutines.CoroutineScope
                        // The scale starts at 1.0f and is shared with each bg.h_2 frame body,
                        // which receives the same FloatRef.
                        scale = Ref.FloatRef()
                        scale.element = 1.0f
                    }
                    1 -> {
                        scale = arg0 as Ref.FloatRef
                        scope = arg1 as kotlinx.coroutines.CoroutineScope
                        result.getOrThrow()
                        // Label 1 means a frame has just completed, so the initial frame below is
                        // skipped and the loop continues.
                        resumedFrame = true
                    }
                    2 -> {
                        scale = arg0 as Ref.FloatRef
                        scope = arg1 as kotlinx.coroutines.CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!resumedFrame) {
                    // The first frame runs before the loop; scope and scale are saved in arg1 and
                    // arg0 because the frame may suspend.
                    val frame = bg.h_2(arg2, captured, scale, scope, 1)
                    arg1 = scope
                    arg0 = scale
                    label = 1
                    if (d1.d_2.r(frame, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                while (true) {
                    // When the scale is 0.0f, the loop first waits in ki.o_2.n, which receives the
                    // flow built from a_2(scope, 2) and the d1.e0_2 predicate, before running the
                    // next frame.
                    if (scale.element == 0.0f) {
                        val scaleChanges = q2.c_2.B(com.pellalix.kmpnotifier.firebase.a_2(scope, 2))
                        val predicate = d1.e0_2(2, null)
                        arg1 = scope
                        arg0 = scale
                        label = 2
                        if (ki.o_2.n(scaleChanges, predicate, this) === COROUTINE_SUSPENDED) {
                            // The loop is left only when a call suspends; resumption re-enters
                            // through label 1 or 2.
                            break
                        }
                    }
                    val frame = bg.h_2(arg2, captured, scale, scope, 1)
                    arg1 = scope
                    arg0 = scale
                    label = 1
                    if (d1.d_2.r(frame, this) === COROUTINE_SUSPENDED) {
                        break
                    }
                }
                // The only way to reach this line is a break, which follows a suspension, so the
                // body returns COROUTINE_SUSPENDED and never completes normally.
                COROUTINE_SUSPENDED
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (arg0 as EventModel).events
                        // EventCollector receives the three captured values and 2; the body waits
                        // until collection of the events flow returns.
                        val collector = EventCollector(arg1, arg2, captured, 2)
                        label = 1
                        if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            7 -> {
                // Loads the image for the best matching resource item, scaled to the target density.
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val environment = arg0 as org.jetbrains.compose.resources.ResourceEnvironment
                        // fk.t_2.a picks the item for the drawable under the arg0 environment, and
                        // the loop below searches that item's qualifiers.
                        val item = fk.t_2.a(arg1 as org.jetbrains.compose.resources.DrawableResource, environment)
                        val qualifiers = (item.a as Iterable<*>).iterator()
                        var found: Any? = null
                        // The first DensityQualifier in the item's qualifiers is used; later ones
                        // are ignored.
                        while (qualifiers.hasNext()) {
                            val qualifier = qualifiers.next()
                            if (qualifier is org.jetbrains.compose.resources.DensityQualifier) {
                                found = qualifier
                                break
                            }
                        }
                        val densityQualifier = found as? org.jetbrains.compose.resources.DensityQualifier
                        val sourceDensity: Int
                        if (densityQualifier != null) {
                            sourceDensity = densityQualifier.c
                        } else {
                            org.jetbrains.compose.resources.DensityQualifier.X
                            // Without a density qualifier the source density is taken as 160.
                            sourceDensity = 160
                        }
                        // The target density comes from the arg2 environment, which is separate
                        // from the arg0 environment used to pick the item.
                        val targetDensity = (arg2 as org.jetbrains.compose.resources.ResourceEnvironment).d.c
                        val path = item.b
                        // For example, a path "img/a.png" with target density 480 gives the key
                        // "img/a.png-480dpi", so each target density has its own entry in the
                        // cache.
                        val key = path + "-" + targetDensity + "dpi"
                        val reader = captured
                        val scale = fk.h_2(sourceDensity, targetDensity, 0)
                        label = 1
                        val cache = fk.k_2.d
                        val decode = fk.i(scale, reader, path, null, 0)
                        // fk.b_2 looks up the key in the cache fk.k_2.d with the fk.i decode step,
                        // which gets the reader, the path and the fk.h_2 scale from the two
                        // densities; the body returns field a of the result.
                        loaded = hi.f0_2.m(fk.b_2(cache, key, decode, null), this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (loaded as fk.f_2).a
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val environment = arg0 as org.jetbrains.compose.resources.ResourceEnvironment
                        val resource = arg1 as org.jetbrains.compose.resources.StringResource
                        val items = arg2 as ArrayList<Any?>
                        val reader = captured as fk.w_2
                        label = 1
                        // The value of jd_2.e, including COROUTINE_SUSPENDED, becomes this body's
                        // result directly; on resumption, label 1 returns the resumed value.
                        jd_2.e(resource, items, reader, environment, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // d1.q0_2 receives all four captured values and 2, and hi.f0_2.m runs it;
                        // the body waits until it returns.
                        val body = d1.q0_2(arg0, arg1, arg2, captured, null, 2)
                        label = 1
                        if (hi.f0_2.m(body, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once that call returns, the body throws b6.h_2(), so it never produces a value;
                // invoke relies on this for kind 5 and kind 9.
                throw b6.h_2()
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = arg0 as g2.y0_2
                        val source = node.v0
                        val gestureState = arg1 as h2.d0_2
                        val pointerScope = arg2 as w3.u_2
                        val handler = captured
                        // The g2.t0_2 callback built from the node and 11 is given to b2.r_2 with
                        // the handler and the gesture state.
                        val release = g2.t0_2(node, 11)
                        label = 1
                        val outcome = f3_2.e(pointerScope, h2.v_2(source, gestureState, null), b2.r_2(handler, gestureState, release, 6), this)
                        // This reduces the outcome to either Unit or COROUTINE_SUSPENDED, so only
                        // a suspension leaves early.
                        if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            11 -> {
                val callback = arg0
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val processor = arg1 as ContentProcessor
                        val request = arg2 as ContentRequest
                        val supplier = ListSupplier(0, captured)
                        // arg0 is cleared before the suspension, so the callback is held only by
                        // the process call.
                        arg0 = null
                        label = 1
                        if (processor.process(request, supplier, callback as Function1<Any?, Any?>, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (arg0 as ActionModel).events
                        // Same pattern as kind 6, but the events come from an ActionModel and
                        // EventCollector receives 4.
                        val collector = EventCollector(arg1, arg2, captured, 4)
                        label = 1
                        if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                // Loads both strings and shows them through the message host.
                val host: MessageHost
                val title: String
                val message: Any?
                if (label == 2) {
                    title = arg1 as String
                    host = arg0 as MessageHost
                    message = result.getOrThrow()
                } else {
                    val titleResult: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // Without a host, no strings are loaded and nothing is shown.
                            val target = arg2 as MessageHost? ?: return Unit
                            host = target
                            val titleResource = AppStrings.messageTitle.value as org.jetbrains.compose.resources.StringResource
                            arg0 = host
                            label = 1
                            // The title is loaded first, with the host saved in arg0 in case
                            // jd_2.b suspends.
                            titleResult = jd_2.b(titleResource, this)
                            if (titleResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            host = arg0 as MessageHost
                            titleResult = result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    title = titleResult as String
                    val messageResource = AppStrings.messageText.value as org.jetbrains.compose.resources.StringResource
                    arg0 = host
                    // The title is saved in arg1 and the host in arg0, so both survive the
                    // suspension while the message text loads.
                    arg1 = title
                    label = 2
                    message = jd_2.b(messageResource, this)
                    if (message === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val text = message as String
                // The action is MessageAction built from the captured value and 1, and is shown
                // together with both strings.
                val action = MessageAction(captured, 1)
                host.show(MessageRequest(title, text, action))
                Unit
            }
            14 -> {
                // Runs the body under the mutator mutex and always resets the flags afterwards.
                val manager = arg1 as j1.c0_2
                // The observer is notified on every exit: through b and then a(null) on success,
                // and through a on failure.
                val observer = manager.o0
                var cancellation: CancellationException? = null
                val resuming = when (label) {
                    0 -> false
                    1 -> true
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The job from the arg0 scope is read only on the first run and goes to the body;
                // on resumption it is not needed.
                var job: kotlinx.coroutines.Job? = null
                if (!resuming) {
                    result.getOrThrow()
                    job = ((arg0 as kotlinx.coroutines.CoroutineScope).f()).job
                }
                try {
                    if (resuming) {
                        result.getOrThrow()
                    } else {
                        // t0 is set to true before waiting for the mutex; each exit path below
                        // sets it back to false and also sets q0 to false.
                        manager.t0 = true
                        val mutex = manager.l0
                        val priority = f1.y0_2.Default
                        val body = d1.q0_2(arg2, manager, captured, job, null, 5)
                        label = 1
                        // mutex.f runs the d1.q0_2 body, built from arg2, the manager, the
                        // captured value, the job and 5, at Default priority.
                        if (mutex.f(priority, body, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    observer.b()
                } catch (e: CancellationException) {
                    cancellation = e
                    manager.t0 = false
                    // A cancellation is passed to observer.a; for any other failure cancellation
                    // is still null here, so observer.a receives null.
                    observer.a(cancellation)
                    manager.q0 = false
                    throw e
                } catch (e: Throwable) {
                    manager.t0 = false
                    observer.a(cancellation)
                    manager.q0 = false
                    throw e
                }
                // The success path reaches here after observer.b(), with the same flag reset as
                // the failure paths.
                manager.t0 = false
                observer.a(null)
                manager.q0 = false
                Unit
            }
            15 -> {
                // Scrolls the capture session and reports the resulting bounds to the consumer.
                val scrolled: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val capture = arg0 as j4.d_2
                        val session = arg1 as ScrollCaptureSession
                        val rect = arg2 as Rect
                        // a5.k_2 receives the four Rect edges in the order left, top, right,
                        // bottom before the scroll call.
                        val bounds = a5.k_2(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        scrolled = j4.d_2.a(capture, session, bounds, this)
                        if (scrolled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> scrolled = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val area = scrolled as a5.k_2
                (captured as Consumer<Any?>).accept(k3.p0_2.C(area))
                Unit
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The StateReader over arg0 becomes a flow through q2.c_2.B, and
                        // ContentCollector, built from the other three values, handles each value
                        // through ki.o_2.j.
                        val changes = q2.c_2.B(StateReader(arg0, 0))
                        val collector = ContentCollector(arg1, arg2, captured, null, 1)
                        label = 1
                        if (ki.o_2.j(changes, collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            17 -> {
                // Gets a live text classifier under the owner's mutex, then runs the block with time limits.
                if (label == 3) {
                    // Label 3 means the time-limited block has finished, and its result is the
                    // body's result.
                    return result.getOrThrow()
                }
                val mutex: si.c_2
                val classifier: TextClassifier?
                when (label) {
                    // Label 2 means classifier creation has finished; if it failed, g(null) runs
                    // before rethrowing because the mutex is still held.
                    2 -> {
                        mutex = arg0 as si.c_2
                        try {
                            val created = result.getOrThrow()
                            classifier = created as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.g(null)
                            throw e
                        }
                    }
                    0, 1 -> {
                        val owner: k2.v_2
                        if (label == 0) {
                            result.getOrThrow()
                            owner = captured as k2.v_2
                            val lock = owner.e
                            mutex = lock
                            arg0 = mutex
                            arg2 = owner
                            label = 1
                            // The owner is saved in arg2 and the mutex in arg0, so branch 1 can
                            // restore both if e(this) suspends.
                            if (lock.e(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            owner = arg2 as k2.v_2
                            mutex = arg0 as si.c_2
                            result.getOrThrow()
                        }
                        var current: TextClassifier?
                        try {
                            current = owner.f
                            // A classifier is created only when the owner has none or has one that
                            // is destroyed; creation by ap.i runs through hi.f0_2.N with 300L.
                            if (current == null || current.isDestroyed) {
                                val create = ap.i(owner, null, 9)
                                arg0 = mutex
                                // The owner is not needed after creation starts, so arg2 is
                                // cleared before the suspension.
                                arg2 = null
                                label = 2
                                val created = hi.f0_2.N(300L, create, this)
                                if (created === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                current = created as TextClassifier?
                            }
                        } catch (e: Throwable) {
                            mutex.g(null)
                            throw e
                        }
                        classifier = current
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The mutex is released before the block runs, so the 200L call below runs without
                // holding it; the classifier passed on may be null if creation produced null.
                mutex.g(null)
                val classify = k2.t_2(classifier, arg1 as Function2<Any?, Any?, Any?>, null)
                arg0 = null
                arg2 = null
                label = 3
                // The result of hi.f0_2.N, including COROUTINE_SUSPENDED, becomes the body's
                // result.
                hi.f0_2.N(200L, classify, this)
            }
            18 -> {
                // Applies an adjusted text range as the new selection when it differs from the previous one.
                val previous = arg2 as Ref.ObjectRef<Any?>
                val text = arg1 as Ref.ObjectRef<Any?>
                val selectableId = captured as Ref.LongRef
                val delegate = arg0 as k2.e1_2
                val registrar = delegate.a
                val range: n4.n0_2?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val service = delegate.w
                        // Without the w service there is no adjusted range, so the selection stays
                        // as it is.
                        if (service == null) {
                            range = null
                        } else {
                            val chars = text.element as CharSequence
                            // The previous range is packed into one long, and the service adjusts
                            // it for the current text.
                            val packed = (previous.element as n4.n0_2).a
                            label = 1
                            val adjusted = service.d(chars, packed, this)
                            if (adjusted === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            range = adjusted as n4.n0_2?
                        }
                    }
                    1 -> {
                        val resumed = result.getOrThrow()
                        range = resumed as n4.n0_2?
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (range != null) {
                    val packed = range.a
                    // n4.n0_2.b compares the new packed range with the previous one; when it
                    // reports them equal, nothing is applied.
                    if (!n4.n0_2.b(packed, previous.element)) {
                        val selectable = registrar.c.e(selectableId.element) as k2.q_2?
                        if (selectable != null && selectable.d() === text.element) {
                            val layout = selectable.c.invoke() as n4.k0_2?
                            if (layout != null) {
                                // The packed long holds the start in its upper 32 bits and the end
                                // in its lower 32 bits; for example (3 shl 32) or 7 gives start 3
                                // and end 7.
                                val start = (packed shr 32).toInt()
                                val startAnchor = k2.a0_2(k2.g1_2.z(layout, start), start, selectableId.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val id = selectableId.element
                                val selection = k2.b0_2(startAnchor, k2.a0_2(k2.g1_2.z(layout, end), end, id), false)
                                a1.r_2.a
                                // The new map holds only this one selection and replaces the
                                // registrar's whole selection value, not just the entry for this
                                // id.
                                val selections = a1.e0_2()
                                selections.h(id, selection)
                                registrar.k.value = selections
                                delegate.d.invoke(selection)
                                // After the selection is passed to the d callback, the delegate's
                                // t field is cleared.
                                delegate.t = null
                            }
                        }
                    }
                }
                Unit
            }
            19 -> {
                // Stores a received value, or on close rethrows the cause and emits the last pending value.
                val lastValue: Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val received = (arg1 as ji.r_2).a
                        lastValue = arg2 as Ref.ObjectRef<Any?>
                        // A ji.q_2 result carries no value, so lastValue is updated only for
                        // ordinary values.
                        val failed = received is ji.q_2
                        if (!failed) {
                            lastValue.element = received
                        }
                        val downstream = captured as ki.j_2
                        if (!failed) {
                            // An ordinary value is only stored; nothing is emitted until a ji.q_2
                            // result arrives.
                            return Unit
                        }
                        val closed = received as? ji.p_2
                        val cause = closed?.a
                        if (cause != null) {
                            // When the ji.q_2 result is a ji.p_2 with a non-null cause, that cause
                            // is thrown and the pending value is not emitted.
                            throw cause
                        }
                        val pending = lastValue.element
                        if (pending != null) {
                            // The li.c_2.b marker is emitted as null; any other pending value is
                            // emitted unchanged.
                            val emitted = if (pending !== li.c_2.b) pending else null
                            arg1 = received
                            arg0 = lastValue
                            label = 1
                            if (downstream.emit(emitted, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        lastValue = arg0 as Ref.ObjectRef<Any?>
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the emit, or when nothing was pending, lastValue is set to the li.c_2.d
                // marker.
                lastValue.element = li.c_2.d
                Unit
            }
            20 -> {
                val shared = arg2 as m1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Ordinal 0 collects upstream into shared, ordinal 1 does nothing, ordinal
                        // 2 sets or resets shared, and any other ordinal throws.
                        val ordinal = (arg0 as ki.f1_2).ordinal
                        if (ordinal == 0) {
                            val upstream = arg1 as ki.i
                            label = 1
                            if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (ordinal != 1) {
                            if (ordinal != 2) {
                                // An ordinal beyond 2 ends the body with b6.h_2().
                                throw b6.h_2()
                            }
                            val initial = captured as Float?
                            if ((initial as Any?) === ki.o_2.c) {
                                shared.d()
                            } else {
                                shared.i(initial)
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            21 -> {
                val areEquivalent = ki.o_2.b
                val keySelector = ki.o_2.a
                val upstream = arg1 as ki.i
                val shared = arg2 as m1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val started = arg0 as ki.j1_2
                        // In the ki.g1_2.a mode, upstream is collected into shared at once, and
                        // the body ends when that collection returns.
                        if (started === ki.g1_2.a) {
                            label = 1
                            if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        if (started !== ki.g1_2.b) {
                            // Any mode other than a or b turns the subscription count into
                            // commands through ki.i1_2, using li.j_2 with -2 and SUSPEND overflow.
                            val subscriptionCount = shared.h()
                            val command = ki.i1_2(started, null)
                            ki.j0_2.a
                            val overflow = ji.c_2.SUSPEND
                            val commands = li.j_2(command, subscriptionCount, EmptyCoroutineContext, -2, overflow)
                            val predicate = dg.d_2(2, 1, null)
                            var distinct: ki.i = ki.z_2(commands, predicate, 0)
                            // ki.o_2.k with the key selector and equivalence is applied when the
                            // filtered flow is not a k1_2, and applied again below if the result
                            // is still not a k1_2.
                            if (distinct !is k1_2) {
                                distinct = ki.o_2.k(distinct, keySelector, areEquivalent)
                            }
                            val changes = if (distinct !is k1_2) ki.o_2.k(distinct, keySelector, areEquivalent) else distinct
                            // Each command reaches a new kind 20 body through create, which puts
                            // the command in arg0 where kind 20 reads its ordinal.
                            val onCommand = o0_2(upstream, shared, captured as Float?, null, 20)
                            label = 4
                            if (ki.o_2.j(changes, onCommand, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // In the ki.g1_2.b mode, the body waits until the subscription count
                        // satisfies the ki.s0_2 predicate and then starts collecting at label 3.
                        val subscribers = shared.h()
                        val firstSubscriber = ki.s0_2(2, 0, null)
                        label = 2
                        if (ki.o_2.n(subscribers, firstSubscriber, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> result.getOrThrow()
                    3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Collection from the b mode is its last step, so its result or suspension is
                // returned directly.
                label = 3
                if (upstream.collect(shared, this) !== COROUTINE_SUSPENDED) Unit else COROUTINE_SUSPENDED
            }
            22 -> {
                // Runs the granted action, or reports the permission as denied.
                val permission: xq.j_2
                val state: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = arg1 as xq.i
                        // The permission is saved in arg0, because the denial path after
                        // resumption still needs it.
                        permission = xq.j_2.a
                        arg0 = permission
                        label = 1
                        state = controller.a(permission, this)
                        if (state === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        permission = arg0 as xq.j_2
                        state = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A state equal to rq.k0_2.a runs the arg2 action; any other state passes
                // ko.d_2(permission) to the captured callback.
                if (state == rq.k0_2.a) {
                    (arg2 as xq.b_2).a.invoke()
                } else {
                    (captured as Function1<Any?, Any?>).invoke(ko.d_2(permission))
                }
                Unit
            }
            23 -> {
                // Runs the granted action, or reports the permission as denied.
                val permission: xq.k_2
                val state: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = arg1 as xq.i
                        permission = xq.k_2.a
                        arg0 = permission
                        label = 1
                        state = controller.a(permission, this)
                        if (state === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        permission = arg0 as xq.k_2
                        state = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Same decision as kind 22, but for permission xq.k_2.a, with the action taken
                // from an xq.f_2.
                if (state == rq.k0_2.a) {
                    (arg2 as xq.f_2).a.invoke()
                } else {
                    (captured as Function1<Any?, Any?>).invoke(ko.d_2(permission))
                }
                Unit
            }
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (arg0 as EffectModel).events
                        // Same pattern as kind 6, using the events of an EffectModel and
                        // EffectCollector built with 0.
                        val collector = EffectCollector(arg1, arg2, captured, 0)
                        label = 1
                        if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = arg0
                        val onChange = arg1
                        val third = arg2
                        val fourth = captured
                        label = 1
                        x1_2.a
                        // The flow built from bm.b_2(source, 1) is collected by f1.a0_2, built
                        // from all four captured values and 2, and the body waits until collection
                        // ends.
                        val collected = q2.c_2.B(bm.b_2(source, 1)).collect(f1.a0_2(source, onChange, third, fourth, 2), this)
                        if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            26 -> {
                // Evaluates the first step to a number, runs the second step, then wraps the number.
                val number: Any?
                val runtime: lf.h1_2
                // Label 3 means the second step has finished, so the number saved in arg1 is
                // wrapped by l2.g and returned.
                if (label == 3) {
                    val value = arg1
                    result.getOrThrow()
                    return l2.g(value as Number)
                }
                if (label == 2) {
                    runtime = arg1 as lf.h1_2
                    number = result.getOrThrow()
                } else {
                    val target: lf.h1_2
                    val evaluated: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            target = arg1 as lf.h1_2
                            val first = arg2 as lf.l_2
                            // The target goes into arg0 for the B call and into arg1 as the
                            // runtime kept until the second step.
                            arg1 = target
                            arg0 = target
                            label = 1
                            evaluated = first.g(target, this)
                            if (evaluated === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            runtime = target
                        }
                        1 -> {
                            target = arg0 as lf.h1_2
                            runtime = arg1 as lf.h1_2
                            evaluated = result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    arg1 = runtime
                    arg0 = null
                    label = 2
                    // target.B turns the first step's p3_2 result into the number; arg0 was
                    // cleared because only the runtime in arg1 is needed afterwards.
                    number = target.B(evaluated as p3_2, this)
                    if (number === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val second = captured as lf.l_2
                number as Number
                // The number replaces the runtime in arg1; the runtime was already passed to the
                // second step, so only the number must survive its suspension.
                arg1 = number
                label = 3
                if (second.g(runtime, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // The second step's result is ignored; the body returns the first step's number
                // wrapped by l2.g.
                l2.g(number as Number)
            }
            27 -> resumeLoad(result)
            28 -> resumeFlow(result)
            else -> {
                // Waits for the job, then always runs the cleanup call before returning or rethrowing.
                val runtime = captured as lf.h1_2
                // cleanup.k receives the empty argument list and the runtime on both the success
                // path and the failure path.
                val cleanup = arg2 as lf.c_2
                val arguments = kotlin.collections.emptyList<Any?>()
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val job = arg1 as kotlinx.coroutines.Job
                            label = 1
                            // A failure while waiting on the job is kept in failure instead of
                            // thrown, so cleanup still runs before it propagates.
                            if (y9_2.a(job, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        val completed = arg0 as t5_2
                        result.getOrThrow()
                        // Label 2 means cleanup ran after success, so the saved t5_2 value is
                        // returned; an error from cleanup is thrown by getOrThrow instead.
                        return completed
                    }
                    3 -> {
                        val error = arg0 as Throwable
                        result.getOrThrow()
                        // Label 3 means cleanup ran after a failure, and the saved error is
                        // rethrown; if cleanup itself failed, getOrThrow throws that error first.
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure == null) {
                    var completed: t5_2? = null
                    try {
                        // Reading t5_2.c is inside a try, so an error from it also goes through
                        // cleanup before being thrown.
                        completed = t5_2.c
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null) {
                        arg0 = completed
                        label = 2
                        if (cleanup.k(arguments, runtime, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return completed
                    }
                }
                arg0 = failure
                label = 3
                if (cleanup.k(arguments, runtime, this) !== COROUTINE_SUSPENDED) {
                    // If cleanup finishes without suspending, the saved failure is thrown at once;
                    // otherwise label 3 rethrows it on resumption.
                    throw failure!!
                }
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Coroutine body for kind 27: stores a local value in the runtime, then runs the next step on it.
     */
    private fun resumeLoad(result: Result<Any?>): Any? {
        val runtime: lf.h1_2
        when (label) {
            0 -> {
                result.getOrThrow()
                runtime = arg0 as lf.h1_2
                // l2.f turns the arg1 string into the key, and runtime.R stores the arg2 value
                // under it with scope t1_2.Local.
                val key = l2.f(arg1 as String)
                val value = arg2 as p3_2
                val scope = t1_2.Local
                arg0 = runtime
                label = 1
                if (runtime.R(key, value, scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                runtime = arg0 as lf.h1_2
                result.getOrThrow()
            }
            // Label 2 means the next step has finished, and its result becomes this body's result.
            2 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val next = arg3 as lf.l_2
        arg0 = null
        label = 2
        // The next step's result, including COROUTINE_SUSPENDED, is returned directly, and arg0 is
        // cleared because nothing else is needed.
        return next.g(runtime, this)
    }

    /**
     * Coroutine body for kind 28: runs the block on the runtime, then calls n7_2 with the resolved value.
     */
    private fun resumeFlow(result: Result<Any?>): Any? {
        val runtime: lf.h1_2
        when (label) {
            0 -> {
                result.getOrThrow()
                runtime = arg0 as lf.h1_2
                val block = arg1 as Function2<Any?, Any?, Any?>
                arg0 = runtime
                label = 1
                if (block.invoke(runtime, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                runtime = arg0 as lf.h1_2
                result.getOrThrow()
            }
            2 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val value = arg2 as p3_2
        // A value of type s1_2 is replaced by runtime.u0(); any other value is passed on as it is.
        val target = if (value is s1_2) runtime.u0() else value
        val options = arg3 as of.n0_2
        val flag = options.c0
        val action = k2.t_2(options, null, 25)
        arg0 = null
        label = 2
        // n7_2.a receives the runtime, the target, the c0 flag, true, false, the k2.t_2 action
        // built from the options, and 18; its result, including a suspension, is returned
        // directly.
        return n7_2.a(runtime, target, flag, true, false, action, this, 18)
    }
}
