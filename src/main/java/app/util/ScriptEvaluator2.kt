/*
 * Array-style helpers over script values: iterating a source, merge-sorting with a default or
 * caller-supplied suspend comparator, flattening nested lists and reading a length property.
 * Values that are not Kotlin lists are read through their length property and then by index.
 */
package app.util

import app.eval.FlowContext
import app.error2.PipelineSuspendLambda
import app.flow3.ComparisonContinuation
import app.flow3.CoroutineHelpers
import app.flow3.IndexedOperand
import app.flow3.JsEvaluator
import io.github.alexzhirkevich.keight.js.JsAny

/**
 * Iterables are iterated directly; any other source is wrapped together with its length, which is
 * read once here.
 */
suspend fun evaluateExpression(callFunctionSource: Modifier, evaluator: FlowContext): JsAny {
    if (callFunctionSource is Iterable<*>) {
        return CoroutineHelpers.fromIterator(callFunctionSource.iterator())
    }
    val length = evaluateLength(callFunctionSource, evaluator)
    val wrappedSource = IndexedOperand(length, null, callFunctionSource)

    return JsEvaluator.evaluate(evaluator, wrappedSource)
}

suspend fun evaluateCall(
    callee: List<JsAny>,
    thisArg: JsAny?,
    args: FlowContext,
): Any? {
    // With no comparator, the default ComparisonContinuation orders the elements; otherwise
    // thisArg is passed through requireCallable and wrapped so that each comparison calls it.
    if (thisArg == null) {
        val result = ComparisonContinuation(args, null)
        return sortList(callee, result)
    }
    val callable = ScriptOperators.requireCallable(thisArg, args)
    val callbackInvokable = PipelineSuspendLambda(args, callable, null)
    return sortList(callee, callbackInvokable)
}

// Flattens nested lists into output, descending at most depth levels.
suspend fun expandArguments(argumentList: JsAny, evaluator: FlowContext, depth: Int, output:  MutableList<JsAny>): MutableList<JsAny> {
    if (argumentList is List<*>) {
        for (index in 0 until argumentList.size) {
            val arg = argumentList[index] as JsAny
            // A negative starting depth never reaches zero, so every level is flattened; for
            // example, [[1,[2]],3] with depth 1 gives [1,[2],3].
            if (depth != 0 && arg is List<*>) {
                expandArguments(arg, evaluator, depth - 1, output)
            } else {
                output.add(arg)
            }
        }
    } else {
        val length = evaluateLength(argumentList, evaluator)

        for (i in 0 until length) {
            val arg = argumentList.w(i.toFlowAction(), evaluator)
            if (depth != 0 && arg is List<*>) {
                expandArguments(arg, evaluator, depth - 1, output)
            } else {
                output.add(arg)
            }
        }
    }
    return output
}

suspend fun evaluateLength(jsonBuilder: JsAny, evaluator: FlowContext): Int {
    val lengthKey = CoroutineHelpers.fromString("length")
    val lengthValue = jsonBuilder.w(lengthKey, evaluator)
    // The property is converted to a number and truncated by toInt, so 2.9 becomes 2 and NaN
    // becomes 0.
    return evaluator.toNumber(lengthValue).toInt()
}

suspend fun mergeSorted(
    left: List<JsAny>,
    right: List<JsAny>,
    q: suspend (JsAny, JsAny) -> Number,
): ArrayList<JsAny> {
    var i = 0
    var j = 0

    val output = ArrayList<JsAny>(left.size + right.size)

    while (output.size < left.size + right.size) {
        // Ties, where q returns zero or less, take the left element first, which keeps equal
        // elements in their original order; once one side runs out, the rest comes from the other
        // side.
        val value = if (i >= left.size) {
            right[j++]
        } else if (j < right.size) {
            val lessThan = q(left[i], right[j]).toDouble()
            if (lessThan <= 0) {
                left[i++]
            } else {
                right[j++]
            }
        } else {
            left[i++]
        }
        output.add(value)
    }

    return output
}

suspend fun sortList(list: List<JsAny>, q: suspend (JsAny, JsAny) -> Number): List<JsAny> {
    // Lists of zero or one element are returned as the same instance; a five-element list splits
    // into halves of two and three.
    if (list.size <= 1) return list

    val middleIndex = list.size / 2
    val left = sortList(list.take(middleIndex), q)
    val right = sortList(list.drop(middleIndex), q)

    return mergeSorted(left, right, q)
}
