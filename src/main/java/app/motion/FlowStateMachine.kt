/*
 * Runs seven coroutine bodies in one class, each chosen by caseIndex and resumed through label.
 * Case 0 repeats a block and a wait for all pointers up. Cases 1 and 4 yield values one at a time
 * into a ci.k_2 scope. Cases 2, 3, 5 and 6 read pointer changes from a w3.d0_2 scope and report
 * through the captured object: an ObjectRef result, a callback, a tracker's fields or indication
 * calls. create copies the captured arguments into a fresh instance and stores the invoke
 * argument, and invoke always goes through create before running invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.motion
import kotlin.throwOnFailure
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

// Several restricted suspend lambdas sharing one class; caseIndex picks the body that runs.
class FlowStateMachine : mh.i, (Any?, Any?) -> Any? {
    /**
     * Holds what must survive a suspension: the pointer scope in cases 0, 2, 3, 5 and 6, the yield
     * scope in case 4, and the value just yielded in case 1.
     */
    var savedState: Any? = null
    /**
     * Resume point inside the chosen body; each body throws IllegalStateException for a label it
     * never sets.
     */
    var label = 0
    val caseIndex: Int
    /**
     * Per case: the CoroutineContext in case 0, the yield scope in case 1, the pass in case 2, a
     * k2.e1_2 in case 3, the iterator in case 4, and the current pointer change in cases 5 and 6.
     */
    var firstArg: Any? = null
    /**
     * The captured object each body works with: the block, the value source, an ObjectRef result,
     * a callback, an IntRef counter, a vf.q_2 tracker or a w1.i1_2 indication.
     */
    val secondArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    constructor(secondArg: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
    }

    /**
     * Case 0 only; context and block are kept untyped in firstArg and secondArg and cast back in
     * create.
     */
    constructor(context: CoroutineContext, block: (Any?, Any?) -> Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 0
        firstArg = context
        secondArg = block
    }

    /**
     * The invoke argument goes to savedState in most cases, but to firstArg in case 1, where
     * savedState carries the last yielded value instead.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (caseIndex) {
            0 -> {
                val lambda = FlowStateMachine(firstArg as CoroutineContext, secondArg as (Any?, Any?) -> Any?, completion)
                lambda.savedState = value
                return lambda
            }
            1 -> {
                val lambda = FlowStateMachine(secondArg, completion, 1)
                lambda.firstArg = value
                return lambda
            }
            2 -> {
                val lambda = FlowStateMachine(firstArg, secondArg, completion, 2)
                lambda.savedState = value
                return lambda
            }
            3 -> {
                val lambda = FlowStateMachine(firstArg, secondArg, completion, 3)
                lambda.savedState = value
                return lambda
            }
            4 -> {
                val lambda = FlowStateMachine(firstArg, secondArg, completion, 4)
                lambda.savedState = value
                return lambda
            }
            5 -> {
                val lambda = FlowStateMachine(secondArg, completion, 5)
                lambda.savedState = value
                return lambda
            }
            else -> {
                val lambda = FlowStateMachine(secondArg, completion, 6)
                lambda.savedState = value
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
            1 -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
            2 -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
            3 -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
            4 -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
            5 -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
            else -> return (create(p1, p2 as Continuation<Any?>) as FlowStateMachine).invokeSuspend(Unit)
        }
    }

    /**
     * done stays Unit unless a body replaces it, so a body that finishes without suspending
     * reports Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val index = caseIndex
        var done: Any? = Unit
        val captured = secondArg
        when (index) {
            0 -> {
                // Repeats the block while the context is active, waiting for all pointers up after each run.
                val context = firstArg as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: w3.d0_2
                var cancellation: CancellationException? = null
                var step = 0
                // Maps the resume label to a loop step: 1 and 3 continue with the block, 2 goes to
                // the wait, and a CancellationException from label 1 or 2 goes to step 0.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // A resume from the label 3 wait is not inside a try, so a
                            // cancellation there propagates out of the body.
                            scope = savedState as w3.d0_2
                            (result).throwOnFailure()
                            step = 1
                        } else {
                            scope = savedState as w3.d0_2
                            try {
                                (result).throwOnFailure()
                                step = 1
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 0
                            }
                        }
                    } else {
                        scope = savedState as w3.d0_2
                        try {
                            (result).throwOnFailure()
                            step = 2
                        } catch (e: CancellationException) {
                            cancellation = e
                            step = 0
                        }
                    }
                } else {
                    (result).throwOnFailure()
                    scope = savedState as w3.d0_2
                    step = 1
                }
                // Step 1 runs the block, step 2 waits for all pointers up, and step 0 adds nothing
                // itself and leads into the cancellation handling after the when.
                loop@ while (true) {
                    when (step) {
                        0 -> {
                        }
                        1 -> {
                            if (hi.f0_2.y(context)) {
                                try {
                                    val block = captured as (Any?, Any?) -> Any?
                                    savedState = scope
                                    label = 1
                                    // If the block suspends, the loop breaks to return the marker;
                                    // resuming with label 1 enters step 2.
                                    if (block(scope, this) === suspended) {
                                        break@loop
                                    }
                                    step = 2
                                    continue@loop
                                } catch (e: CancellationException) {
                                    cancellation = e
                                    step = 0
                                    continue@loop
                                }
                            }
                            // When the context check fails, the body ends normally with Unit.
                            return done
                        }
                        else -> {
                            savedState = scope
                            var interrupted = false
                            var awaited: Any? = null
                            try {
                                label = 2
                                // Label 2 is set first, so a resume after this wait returns to
                                // step 1 and runs the block again.
                                awaited = PointerWaits.awaitAllUp(scope, w3.k_2.Final, this)
                            } catch (e: CancellationException) {
                                cancellation = e
                                interrupted = true
                            }
                            if (!interrupted) {
                                if (awaited === suspended) {
                                    break@loop
                                }
                                step = 1
                                continue@loop
                            }
                        }
                    }
                    // A cancellation is swallowed while the context check still passes; the body
                    // waits for all pointers up and restarts the block. Once the check fails, the
                    // stored exception is rethrown.
                    if (!hi.f0_2.y(context)) {
                        throw cancellation!!
                    }
                    savedState = scope
                    label = 3
                    if (PointerWaits.awaitAllUp(scope, w3.k_2.Final, this) === suspended) {
                        break
                    }
                    step = 1
                }
                return suspended
            }
            1 -> {
                // Yields values from the source until it returns null.
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any? = null
                val scope: ci.k_2
                var step: Int
                // Label 1 means a value was just yielded; it comes back from savedState and is
                // non-null, so the loop fetches the next one.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = savedState
                    scope = firstArg as ci.k_2
                    (result).throwOnFailure()
                    step = 1
                } else {
                    (result).throwOnFailure()
                    scope = firstArg as ci.k_2
                    step = 0
                }
                while (true) {
                    // Step 1 with a null value is how the loop ends: it falls through to return
                    // Unit.
                    if (step != 0) {
                        if (value != null) {
                            step = 0
                            continue
                        }
                    } else {
                        // Each fetch calls the source once; a null result ends the sequence
                        // without yielding.
                        val next = (captured as com.pellalix.kmpnotifier.firebase.a_2).invoke()
                        if (next == null) {
                            value = null
                            step = 1
                            continue
                        }
                        firstArg = scope
                        savedState = next
                        label = 1
                        // The result of b is not checked and the marker is always returned, so the
                        // next fetch only happens when this is resumed with label 1.
                        scope.b(next, this)
                        done = suspended
                    }
                    return done
                }
            }
            2 -> {
                // The result is written to this ObjectRef, not returned; the body itself always
                // ends with Unit or the suspension marker.
                val outcome = captured as Ref.ObjectRef<Any?>
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val canceled = CancelResult
                val scope: w3.d0_2
                var finalEvent: Any? = null
                var passEvent: Any? = null
                var step: Int
                // Label 1 resumes with the event for the captured pass and goes to step 1; label 2
                // resumes with the Final-pass event and goes to step 2.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = savedState as w3.d0_2
                        (result).throwOnFailure()
                        finalEvent = result
                        step = 2
                    } else {
                        scope = savedState as w3.d0_2
                        (result).throwOnFailure()
                        passEvent = result
                        step = 1
                    }
                } else {
                    (result).throwOnFailure()
                    scope = savedState as w3.d0_2
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        // Step 0 waits for an event, using the pass that create stored in
                        // firstArg.
                        0 -> {
                            val pass = firstArg as w3.k_2
                            savedState = scope
                            label = 1
                            passEvent = scope.b(pass, this)
                            if (passEvent === suspended) {
                                break@loop
                            }
                            step = 1
                            continue@loop
                        }
                        1 -> {
                            val event = passEvent as w3.j_2
                            val changes = event.a as List<*>
                            val size = changes.size
                            for (i in 0 until size) {
                                // If every change passes this check, the result is a ReleaseResult
                                // of the first change. Processing of this event stops at the first
                                // change that fails it.
                                if (!w3.q_2.b(changes[i] as w3.r_2)) {
                                    // A failing change in an event with c equal to 2 gives
                                    // EventTypeResult without scanning for cancellation.
                                    if (event.c == 2) {
                                        outcome.element = EventTypeResult
                                        return done
                                    }
                                    val count = changes.size
                                    for (j in 0 until count) {
                                        val change = changes[j] as w3.r_2
                                        // Any change for which b() holds, or which fails the q_2.e
                                        // test against the scope's values, makes the result
                                        // CancelResult.
                                        if (change.b() || w3.q_2.e(change, scope.b0.t0, scope.d())) {
                                            outcome.element = canceled
                                            return done
                                        }
                                    }
                                    val finalPass = w3.k_2.Final
                                    savedState = scope
                                    label = 2
                                    // Otherwise the body waits for a Final-pass event before it
                                    // waits for the next main event.
                                    finalEvent = scope.b(finalPass, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            outcome.element = ReleaseResult(changes[0] as w3.r_2)
                            return done
                        }
                        else -> {
                            // In the Final-pass event, a single change for which b() holds gives
                            // CancelResult; if there is none, the loop goes back to step 0 for
                            // another event.
                            val changes = (finalEvent as w3.j_2).a as List<*>
                            val size = changes.size
                            for (i in 0 until size) {
                                if ((changes[i] as w3.r_2).b()) {
                                    outcome.element = canceled
                                    return done
                                }
                            }
                            step = 0
                            continue@loop
                        }
                    }
                }
                return suspended
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val checked: Any?
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    (result).throwOnFailure()
                    checked = result
                } else {
                    val scope: w3.d0_2
                    val down: Any?
                    if (state != 0) {
                        scope = savedState as w3.d0_2
                        (result).throwOnFailure()
                        down = result
                    } else {
                        (result).throwOnFailure()
                        scope = savedState as w3.d0_2
                        // The scope is kept in savedState only for the down wait; it is cleared
                        // before the second wait, which does not need it on resume.
                        savedState = scope
                        label = 1
                        DownWaits.defaults
                        // The defaults field is read before awaitDown; its value is not used.
                        down = DownWaits.awaitDown(scope, w3.k_2.Main, this)
                        if (down === suspended) {
                            return suspended
                        }
                    }
                    val change = down as w3.r_2
                    val pass = w3.k_2.Initial
                    savedState = null
                    label = 2
                    checked = PointerChanges.awaitInPass(scope, change, pass, this)
                    if (checked === suspended) {
                        return suspended
                    }
                }
                // The callback runs only if awaitInPass returned false and f() on the firstArg
                // object is null; in every other case the body ends without side effects.
                if (!(checked as Boolean) && (firstArg as k2.e1_2).f() == null) {
                    (captured as k2.h0_2).invoke()
                }
                return done
            }
            4 -> {
                // Yields one indexed entry per remaining iterator element.
                val iterator = firstArg as Iterator<*>
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: ci.k_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = savedState as ci.k_2
                    (result).throwOnFailure()
                } else {
                    (result).throwOnFailure()
                    scope = savedState as ci.k_2
                }
                // One entry per resume: when the iterator is exhausted, the body returns Unit
                // without yielding.
                if (iterator.hasNext()) {
                    val parts = arrayOfNulls<of.p3_2>(2)
                    // The counter is incremented before use, so a counter starting at 0 gives the
                    // first entry 1 and the next entry 2.
                    parts[0] = r0.d_2.f(++(captured as Ref.IntRef).element)
                    parts[1] = iterator.next() as of.p3_2
                    val entry = of.l2.j(nb.ig_2.i(parts))
                    savedState = scope
                    label = 1
                    scope.b(entry, this)
                    // The return of b is ignored and the marker is returned, so the next entry is
                    // produced only on a resume with label 1.
                    done = suspended
                }
                return done
            }
            5 -> {
                // The tracker holds the state this body keeps current: d is the latest position, c
                // is the mode, e is the launched Job and a is the scope to launch in.
                val tracker = captured as vf.q_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var previous: w3.r_2? = null
                val scope: w3.d0_2
                var change: w3.r_2? = null
                var current: w3.r_2? = null
                var awaited: Any? = null
                var step: Int
                when (state) {
                    0, 1 -> {
                        val down: Any?
                        if (state != 0) {
                            scope = savedState as w3.d0_2
                            (result).throwOnFailure()
                            down = result
                        } else {
                            (result).throwOnFailure()
                            scope = savedState as w3.d0_2
                            savedState = scope
                            label = 1
                            // Labels 0 and 1 finish the down wait; labels 2 and 3 resume inside
                            // the tracking loop.
                            down = DownWaits.awaitDownDefault(scope, this, 3)
                            if (down === suspended) {
                                return suspended
                            }
                        }
                        current = down as w3.r_2
                        // The position from the down change is stored before the mode is computed
                        // from it, so b sees the same position that d holds.
                        val position = j3.c_2.g(current.c)
                        tracker.d = position
                        val mode = tracker.b(position)
                        tracker.c = mode
                        // A nonzero mode starts a new coroutine; h(null) is called on any Job
                        // already in e before e is replaced, so e holds the latest Job.
                        if (mode != 0) {
                            val job = tracker.e
                            if (job != null) {
                                job.h(null)
                            }
                            tracker.e = (tracker.a as kotlinx.coroutines.CoroutineScope).launch(block = mm.a_2(tracker, null, 27) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                        step = 0
                    }
                    2 -> {
                        // Label 2 resumes from awaitPointer, with the tracked change restored from
                        // firstArg.
                        current = firstArg as w3.r_2
                        scope = savedState as w3.d0_2
                        (result).throwOnFailure()
                        awaited = result
                        step = 1
                    }
                    3 -> {
                        previous = firstArg as w3.r_2
                        scope = savedState as w3.d0_2
                        (result).throwOnFailure()
                        change = result as w3.r_2?
                        step = 2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    when (step) {
                        0 -> {
                            val pointerId = current!!.a
                            savedState = scope
                            firstArg = current
                            label = 2
                            // Waits for the next change of the same pointer id; current is kept in
                            // firstArg so a resume can find it.
                            awaited = PointerChanges.awaitPointer(scope, pointerId, this)
                            if (awaited === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            change = awaited as w3.r_2?
                            previous = current
                            step = 2
                        }
                        else -> {
                            // A null change ends tracking the same way a change whose d flag is
                            // false does: h(null) on the Job, mode 0 and position null.
                            if (change == null) {
                                val job = tracker.e
                                if (job != null) {
                                    job.h(null)
                                }
                                tracker.c = 0
                                tracker.d = null
                                return done
                            }
                            if (!change.d) {
                                val job = tracker.e
                                if (job != null) {
                                    job.h(null)
                                }
                                tracker.c = 0
                                tracker.d = null
                                return done
                            }
                            // While the pointer keeps d set, only the position is updated; the
                            // mode and the Job stay as they were set on the down change.
                            tracker.d = j3.c_2.g(change.c)
                            // previous was set from current in step 1, so the next wait uses the
                            // same pointer id.
                            current = previous
                            step = 0
                        }
                    }
                }
            }
            else -> {
                // d() on the indication is called once the down change arrives, and c() once no
                // change for that pointer has its d flag set.
                val indication = captured as w1.i1_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val down: w3.r_2
                val scope: w3.d0_2
                var event: Any? = null
                var step: Int
                when (state) {
                    0, 1 -> {
                        val first: Any?
                        if (state != 0) {
                            scope = savedState as w3.d0_2
                            (result).throwOnFailure()
                            first = result
                        } else {
                            (result).throwOnFailure()
                            scope = savedState as w3.d0_2
                            savedState = scope
                            label = 1
                            // Labels 0 and 1 finish the down wait; label 2 resumes with a
                            // Main-pass event.
                            first = DownWaits.awaitDownDefault(scope, this, 2)
                            if (first === suspended) {
                                return suspended
                            }
                        }
                        down = first as w3.r_2
                        val position = down.c
                        indication.d()
                        step = 0
                    }
                    2 -> {
                        down = firstArg as w3.r_2
                        scope = savedState as w3.d0_2
                        (result).throwOnFailure()
                        event = result
                        step = 1
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                loop@ while (true) {
                    if (step != 0) {
                        val changes = (event as w3.j_2).a as List<*>
                        val size = changes.size
                        for (i in 0 until size) {
                            val change = changes[i] as w3.r_2
                            // Another event is awaited only while some change has the down
                            // pointer's id, as checked by q_2.d, and has d set; otherwise c() ends
                            // the body.
                            if (w3.q_2.d(change.a, down.a) && change.d) {
                                step = 0
                                continue@loop
                            }
                        }
                        indication.c()
                        return done
                    }
                    savedState = scope
                    firstArg = down
                    label = 2
                    // The down change is kept in firstArg before the wait, so the id check still
                    // works after a resume.
                    event = scope.b(w3.k_2.Main, this)
                    if (event === suspended) {
                        break
                    }
                    step = 1
                }
                return suspended
            }
        }
    }
}
