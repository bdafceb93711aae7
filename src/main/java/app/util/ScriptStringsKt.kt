package app.util

import app.eval.FlowContext
import app.flow3.JsValue
import app.flow3.UndefinedValue
import di.s
import di.t

internal suspend fun replaceString(
    thisValue: CharSequence, replaceAll: Boolean, context: FlowContext, args: List<JsValue>
): String {
    // Both arguments are converted to strings first, so args must hold at least two values.
    val pattern = context.asString(args[0]) as String
    val replacement = context.asString(args[1]) as String

    // An empty pattern puts the replacement in front of the string.
    return if (pattern.isEmpty()) {
        replacement + thisValue
    } else {
        if (replaceAll) thisValue.toString().s(pattern, replacement)
        else thisValue.toString().t(pattern, replacement)
    }
}

internal suspend fun substringOp(
    thisValue: CharSequence, context: FlowContext, args: List<JsValue>
): String {
    // As in JavaScript, NaN counts as 0 and both bounds are clamped to 0..length.
    val start = (context.asNumber(args[0]) as Number).toInt().coerceIn(0, thisValue.length)
    // An explicit undefined end counts as absent, so the slice runs to the end.
    val endArg = args.getOrNull(1)?.takeUnless { it == UndefinedValue }
    val length = if (endArg != null) {
        val toRaw = (context.asNumber(endArg) as Number?)?.toInt()
        // The end is clamped to 0..length, so "abc" with end 10 gives "abc".
        toRaw?.coerceIn(0, thisValue.length) ?: thisValue.length
    } else {
        thisValue.length
    }
    // A start after the end swaps them, so "abc" with 2 and 0 gives "ab".
    return thisValue.subSequence(minOf(start, length), maxOf(start, length)).toString()
}
