/*
 * Drives owner.gestureLogic from a suspend body that caseIndex selects. Cases 0 and 2 call
 * applyDelta with delayMillis and the flag false or true. Case 1 calls mutate at UserInput
 * priority with an InputStateLambda. Case 3 passes delayMillis to b_2.a. invoke gets a fresh
 * instance with label 0, through create or by direct construction for case 3, then runs
 * invokeSuspend with Unit. Each body makes a single call, and label 1 marks that the call has been
 * made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.motion
import kotlin.throwOnFailure

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend lambdas that forward a packed value to the node's gesture logic; caseIndex picks the body.
class DelayedActionLambda : kotlin.coroutines.jvm.internal.SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Resume state: 0 means the call has not been made yet, 1 means it was made and suspended; any
     * other value throws IllegalStateException.
     */
    var label = 0
    val caseIndex: Int
    val owner: GestureNode
    /**
     * Cases 0 to 2 take this from the constructor; case 3 leaves it at 0 until the caller assigns
     * the value read from the packed argument.
     */
    var delayMillis: Long = 0L

    constructor(owner: GestureNode, delayMillis: Long, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.delayMillis = delayMillis
    }

    /**
     * Used only for case 3, which has no captured value; delayMillis must be set before
     * invokeSuspend runs.
     */
    constructor(owner: GestureNode, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 3
        this.owner = owner
    }

    /**
     * Returns a new instance rather than reusing this one, so every run starts at label 0 and
     * parallel runs never share a label.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (caseIndex) {
            0 -> {
                val l = delayMillis
                return DelayedActionLambda(owner, l, completion, 0)
            }
            1 -> {
                val l = delayMillis
                return DelayedActionLambda(owner, l, completion, 1)
            }
            2 -> {
                val l = delayMillis
                return DelayedActionLambda(owner, l, completion, 2)
            }
            else -> {
                val lambda = DelayedActionLambda(owner, completion)
                // The argument must be a j3.c_2; any other type fails the cast with
                // ClassCastException before any gesture logic runs.
                lambda.delayMillis = (value as j3.c_2).a
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return (create(p1, p2 as Continuation<Any?>) as DelayedActionLambda).invokeSuspend(Unit)
            1 -> return (create(p1, p2 as Continuation<Any?>) as DelayedActionLambda).invokeSuspend(Unit)
            2 -> return (create(p1, p2 as Continuation<Any?>) as DelayedActionLambda).invokeSuspend(Unit)
            else -> {
                // Builds the case 3 instance the same way create does, without going through it.
                val value = (p1 as j3.c_2).a
                val lambda = DelayedActionLambda(owner, p2 as Continuation<Any?>)
                lambda.delayMillis = value
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    (result).throwOnFailure()
                } else {
                    (result).throwOnFailure()
                    val logic = owner.gestureLogic
                    val l = delayMillis
                    // label is set before the call, so a resume after suspension goes to the state
                    // 1 branch and returns Unit instead of calling again.
                    label = 1
                    if (logic.applyDelta(l, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    (result).throwOnFailure()
                } else {
                    (result).throwOnFailure()
                    val logic = owner.gestureLogic
                    val priority = f1.y0_2.UserInput
                    // The action captures delayMillis; the null second argument is passed as is.
                    val action = InputStateLambda(delayMillis, null)
                    label = 1
                    if (logic.mutate(priority, action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    (result).throwOnFailure()
                } else {
                    (result).throwOnFailure()
                    val logic = owner.gestureLogic
                    val l = delayMillis
                    label = 1
                    // Same path as case 0, with the second applyDelta argument set to true.
                    if (logic.applyDelta(l, true, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome = result
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    (result).throwOnFailure()
                } else {
                    (result).throwOnFailure()
                    val l = delayMillis
                    val logic = owner.gestureLogic
                    label = 1
                    // Unlike the other cases, which return Unit, this case returns whatever the
                    // call returns, either its own result or the suspension marker.
                    outcome = androidx.compose.foundation.gestures.b_2.a(logic, l, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
