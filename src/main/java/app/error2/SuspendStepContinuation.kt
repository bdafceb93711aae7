/*
 * Implements many two-argument suspend lambdas in one SuspendLambda subclass. invoke builds a
 * fresh instance through create, which keeps the first argument in payload and the second as the
 * continuation. invoke then runs invokeSuspend once with Unit. Each label casts payload to its own
 * type and returns at once without suspending. The labels cover HTTP response checks, a request
 * log line, status tests, a logged remote-config error and float values read from RuntimeHelpers
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.error2

import android.util.Log
import app.ui5.RecordCoroutines
import app.util.ResponseReader
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.coroutines6.ProbeContinuation
import app.eval.FlowContext
import app.flow3.FlowController
import app.fragment.effects.SpecialEffectsApplier
import io.ktor.client.statement.HttpResponse
import app.location.Environment2
import app.lifecycle.CoroutineStatus
import timekeeping.TimeConstants
import app.ui5.RuntimeHelpers
import kotlin.coroutines.Continuation

// Several two-argument suspend lambdas share this class; label selects which body runs.
class SuspendStepContinuation(arity: Int, val label: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the first argument given to invoke; each label casts it to a different type, so a
     * mismatched payload throws ClassCastException.
     */
    var payload: Any? = null

    /**
     * The copy always gets arity 2 and keeps the label, except that labels such as -1 or 15 become
     * 11.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Any selector outside 0..10 runs the last body.
        val step = SuspendStepContinuation(2, if (label in 0..10) label else 11, completion)
        step.payload = value
        return step
    }

    /**
     * Labels 0, 2 and 6 force their results to null, Unit and Unit; every other label returns
     * whatever invokeSuspend computes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val step = create(p1, p2 as Continuation<Any?>) as SuspendStepContinuation
        return when (label) {
            0 -> {
                step.invokeSuspend(Unit)
                null
            }

            2, 6 -> {
                step.invokeSuspend(Unit)
                Unit
            }

            else -> step.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (label) {
            0 -> {
                val response = payload as HttpResponse
                // Each body first rethrows a failure carried in $result; through invoke the value
                // is always Unit, so this passes.
                RecordCoroutines.throwOnFailure(`$result`)
                // Throws ClassCastException when the request carries a download progress listener,
                // and returns null otherwise.
                if (response.call.request.attributes.getOrNull(ProgressAttributes.downloadProgressKey) != null) {
                    throw ClassCastException()
                }
                return null
            }

            1 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                // True for every controller value except START.
                return (payload as FlowController) != FlowController.START
            }

            2 -> {
                val response = payload as HttpResponse
                RecordCoroutines.throwOnFailure(`$result`)
                val url = ResponseReader.request(response).url
                val status = response.status.value
                // Both timestamps are in milliseconds; request 1200 and response 1500 give "time:
                // 300ms".
                val time = response.responseTime.timestamp - response.requestTime.timestamp
                val message = url.toString() + "   status: " + status + "   time: " + time + "ms"
                // Request logging is only enabled outside the production environment.
                if (Environment2.valueOf("PROD") != Environment2.PROD) {
                    Log.i("ApiService", message)
                }
                return Unit
            }

            3 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                // True unless payload is a ProbeContinuation, including when it is null.
                return payload !is ProbeContinuation
            }

            4 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                // Returns the receiver of the flow context unchanged.
                return (payload as FlowContext).thisValue()
            }

            5 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                return (payload as CoroutineStatus) == CoroutineStatus.ShutDown
            }

            6 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                // payload is appended through its string form, so a null payload prints as "null".
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + payload)
                return Unit
            }

            7 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                // Answers only whether a payload was supplied.
                return payload != null
            }

            8 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                return SpecialEffectsApplier.ofFloat(
                    RuntimeHelpers.stateOf(payload as FlowContext).current
                )
            }

            9 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                // Reciprocal of the source rate: rate 30 gives about 0.0333, and rate 0 gives
                // Infinity under float division.
                return SpecialEffectsApplier.ofFloat(
                    (1.0f / RuntimeHelpers.stateOf(payload as FlowContext).source.info.rate)
                )
            }

            10 -> {
                RecordCoroutines.throwOnFailure(`$result`)
                val context = payload as FlowContext
                // Time in units is scaled down by 100 and added to the offset; 250 units with
                // offset 1.0 gives 3.5.
                val fraction = TimeConstants.toUnits(RuntimeHelpers.stateOf(context).time()) / 100.0f
                return SpecialEffectsApplier.ofFloat(
                    (RuntimeHelpers.stateOf(context).offset.value() + fraction)
                )
            }

            else -> {
                // Computes the same reciprocal rate as label 9, so remapped labels land here.
                RecordCoroutines.throwOnFailure(`$result`)
                return SpecialEffectsApplier.ofFloat(
                    (1.0f / RuntimeHelpers.stateOf(payload as FlowContext).source.info.rate)
                )
            }
        }
    }
}
