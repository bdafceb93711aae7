package app.util

import app.eval.FlowContext
import app.js.ArrayObject
import app.flow3.Flag
import app.flow3.JsValue
import app.js.JsValues
import app.flow3.Node2
import app.js.ObjectOperations
import app.numbers.NumberValues
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Runs [regExp] against [input]. With the global flag every match is returned as an array of strings,
 * otherwise the first match is returned together with its "index", "input" and optional "indices".
 */
suspend fun exec(regExp: Node2, input: String, runtime: FlowContext): Any? {
    // With the global flag, "lastIndex" is neither read nor updated, and every match is collected
    // from offset 0.
    if (regExp.flags.contains(Flag.Global)) {
        val list = ArrayList<JsValue>()
        for (match in regExp.regex.findAll(input)) {
            list.add(JsValues.fromString(match.value))
        }
        // No matches gives null rather than an empty array.
        if (!list.isEmpty()) {
            return JsValues.arrayOf(list)
        }
        return null
    }
    // Only the whole first match is returned, so the result array has exactly one element and no
    // capture groups.
    val match = regExp.regex.findAll(input).firstOrNull() ?: return null
    val result = JsValues.arrayOf(listOf(JsValues.fromString(match.value))) as ArrayObject
    val range = match.range
    result.createDataProperty(JsValues.fromString("index"), NumberValues.fromInt(range.first), runtime)
    result.createDataProperty(JsValues.fromString("input"), JsValues.fromString(input), runtime)
    // Ranges are inclusive, so the end is last + 1; a match over 3..5 gives [3, 6].
    if (regExp.flags.contains(Flag.HasIndices)) {
        // Pair of [start, end) offsets of the whole match
        result.createDataProperty(
            JsValues.fromString("indices"),
            JsValues.arrayOf(
                listOf(
                    JsValues.arrayOf(
                        listOf(NumberValues.fromInt(range.first), NumberValues.fromInt(range.last + 1))
                    )
                )
            ),
            runtime
        )
    }
    return result
}

/**
 * Returns whether [regExp] matches [input]. With the global flag the search starts at "lastIndex",
 * which is then moved past the match or reset to 0.
 */
suspend fun test(regExp: Node2, input: String, runtime: FlowContext): Boolean {
    val startIndex = if (regExp.flags.contains(Flag.Global)) {
        // Kotlin's find requires a start between 0 and input.length: a negative "lastIndex"
        // searches from 0 and one beyond input.length is a miss.
        runtime.toNumber(regExp.get(JsValues.fromString("lastIndex"), runtime)).toInt()
    } else {
        0
    }
    val match = if (startIndex > input.length) null else regExp.regex.find(input, startIndex.coerceAtLeast(0))
    if (regExp.flags.contains(Flag.Global)) {
        // A match over 2..4 sets "lastIndex" to 5. A miss resets it to 0, so the next search
        // starts from the beginning.
        val nextIndex = if (match != null) match.range.last + 1 else 0
        ObjectOperations.put(regExp, JsValues.fromString("lastIndex"), NumberValues.fromInt(nextIndex), runtime)
    }
    return match != null
}

fun String.toRegExp(flags: Set<Flag>?): Node2 {
    val source = di.q_2.T(this, "/")
    // Flags passed in take precedence over any flags parsed from the string.
    val targetFlags = flags ?: di.q_2.g0(this, "/").parseFlags()
    return Node2(di.q_2.j0(source, "/", source), targetFlags)
}

fun String.parseFlags(): LinkedHashSet<Flag> {
    val set = LinkedHashSet<Flag>()
    for (ch in this) {
        // Letters that match no Flag are skipped. Repeated letters are kept once, in first-seen
        // order.
        Flag.entries.firstOrNull { it.letter == ch }?.let { set.add(it) }
    }
    return set
}
