/*
 * Finds the index of the first element a callback accepts, and appends values from one source onto
 * the receiver. firstImpl walks a Kotlin List directly, or any other receiver through its length
 * and indexed get. secondImpl writes values at the receiver's end and returns how many it added.
 */
package app.flow3

import app.eval.EmptySlot
import app.eval.FlowContext
import app.numbers.JsNumbers
import app.util.ScriptEvaluator2
import app.util.ScriptOperators

object ArrayIterationContinuation {

    /**
     * Calls the predicate with (value, index, receiver), using args[1] as its this, or the
     * receiver when absent; args must hold at least one element.
     */
    suspend fun firstImpl(runtime: FlowContext, args: List<JsAny?>): JsAny {
        val receiver = runtime.thisRef()
        val predicate = ScriptOperators.requireCallable(args[0], runtime)
        val thisArg = if (args.size > 1) args[1] else runtime.thisRef()

        // A null receiver yields -1 without calling the predicate.
        val obj = receiver ?: return JsNumbers.wrapInt(-1)
        val list = obj as? List<*>

        if (list == null) {
            // Array-like receiver: walk it by index up to its length
            val length = ScriptEvaluator2.evaluateLength(obj, runtime).toInt()

            for (index in 0 until length) {
                val value = obj.get(JsNumbers.wrapInt(index), runtime)
                // Holes are skipped, so the predicate never sees them, but the index still
                // advances.
                if (value is EmptySlot) continue

                val callArgs = listOf(value, JsNumbers.wrapInt(index), obj)
                val proceed = predicate.invokeAsync(thisArg, callArgs, runtime)
                if (runtime.toBoolean(proceed)) {
                    // For elements [5, 8] and predicate x > 6, the first check fails and this
                    // returns 1.
                    return JsNumbers.wrapInt(index)
                }
            }
            return JsNumbers.wrapInt(-1)
        }

        // The range is fixed from the size at loop start, so elements added by the predicate are
        // not visited.
        for (index in 0 until list.size) {
            val value = list[index] as JsAny?
            if (value is EmptySlot) continue

            val callArgs = listOf(
            value,
            JsNumbers.wrapInt(index),
            obj
            )
            val proceed = predicate.invokeAsync(thisArg, callArgs, runtime)
            if (runtime.toBoolean(proceed)) {
                return JsNumbers.wrapInt(index)
            }
        }

        return JsNumbers.wrapInt(-1)
    }

    suspend fun secondImpl(runtime: FlowContext, args: List<JsAny?>): JsAny {
        // Any receiver that is not a FlowController returns undefined and appends nothing.
        val labeled = runtime.thisRef() as? FlowController ?: return UndefinedValue2.UNDEFINED

        val length = ScriptEvaluator2.evaluateLength(labeled, runtime).toInt()
        // Starting at length - 1 makes the first ++index write at the old length, e.g. at 3 for a
        // length of 3.
        var index = ScriptEvaluator2.evaluateLength(labeled, runtime).toInt() - 1
        val candidate = args[0]

        // The first matching branch wins, so a Kotlin Iterator is consumed before any Iterable
        // check; a null candidate adds nothing and the result is 0.
        when {
            candidate == null -> Unit
            candidate is Iterator<*> -> {
                for (value in candidate) {
                    labeled.set(JsNumbers.wrapInt(++index), value as JsAny?, runtime)
                }
            }
            candidate is Iterable<*> -> {
                for (value in candidate) {
                    labeled.set(JsNumbers.wrapInt(++index), value as JsAny?, runtime)
                }
            }
            JsEvaluator.isIterator(candidate, runtime) ||
                candidate.contains(JsStrings.wrapString("next"), runtime) -> {
                // Iterator protocol: append each "value" until a result reports "done"
                while (true) {
                    val result = JsEvaluator.nextResult(candidate, runtime)
                    // A result without "done" counts as not finished; only a truthy "done" ends
                    // the loop.
                    if (result.contains(JsStrings.wrapString("done"), runtime) &&
                        runtime.toBoolean(result.get(JsStrings.wrapString("done"), runtime))
                    ) {
                        break
                    }
                    val value = result.get(JsStrings.wrapString("value"), runtime)
                    labeled.set(JsNumbers.wrapInt(++index), value, runtime)
                }
            }
            candidate.contains(JsStrings.wrapString("length"), runtime) -> {
                // Copies indices 0 until the candidate's numeric length, writing whatever get
                // returns for each.
                val size = runtime.toNumber(candidate.get(JsStrings.wrapString("length"), runtime)).toInt()
                for (i in 0 until size) {
                    val value = candidate.get(JsNumbers.wrapInt(i), runtime)
                    labeled.set(JsNumbers.wrapInt(++index), value, runtime)
                }
            }
        }

        // The result is the number added, e.g. length 3 before and 5 after returns 2.
        return JsNumbers.wrapInt(ScriptEvaluator2.evaluateLength(labeled, runtime).toInt() - length)
    }
}
