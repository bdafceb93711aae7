/*
 * Script helpers for two-operand blocks, callability and null checks, loose and strict equality,
 * and indexed reads on a FlowContext. looseEquals and strictEquals call each other: numeric pairs
 * are compared inside looseEquals, and other matching pairs fall back to strictEquals.
 */
package app.util

import app.eval.CoroutineBlock
import app.eval.Expression
import app.eval.FlowContext
import app.eval.Invocable
import app.js.Coroutine
import app.flow3.FlowController
import app.flow3.JsBoolean
import app.js.JsNull
import app.js.JsUndefined
import app.flow3.JsValue

fun createCoroutineBlock(
    a: Expression,
    b: Expression,
    block: suspend (FlowContext, JsValue?, JsValue?) -> JsValue?
): CoroutineBlock {
    // Evaluates a before b, then passes the context and both results to block.
    return CoroutineBlock {
        block(it, a.invoke(it), b.invoke(it))
    }
}

internal suspend fun JsValue?.requireCallable(context: FlowContext): Invocable {
    // A value that is not Invocable is raised through the context as a script error whose message
    // ends in "is not a function".
    return this as? Invocable ?: context.throwError(Coroutine.toJsValue("$this is not a function"))
}

internal fun Any?.requireObjectCoercible() {
    // Unit is reported as undefined here, and a failed check throws IllegalStateException.
    check(this != null && this != Unit) { "TypeError: Cannot read properties of ${if (this == null) "null" else "undefined"}" }
}

/**
 * Pairs that match none of these clauses give false without any conversion.
 */
internal suspend fun JsValue?.looseEquals(b: JsValue?): Boolean =
    if ((this is JsUndefined && b is JsUndefined)
        || (this == null && b == null)
        || (this is JsBoolean && b is JsBoolean)
        || (this?.isNumeric() == true && b?.isNumeric() == true)
        || (this is JsNull && b is JsNull) || (this?.isPrimitive() == true && b?.isPrimitive() == true) || this is FlowController && b is FlowController
    ) {
        if (this?.isNumeric() == true) {
            val a1 = this
            // b cannot be null here, because every clause with a non-null receiver also requires a
            // non-null b.
            val b1 = checkNotNull(b)
            val a = a1.toNumber()
            val b = b1.toNumber()
            when {
                // The branches map to -1, 0 or 1 and only 0 counts as equal, so two NaN Doubles
                // compare equal here.
                a is Double && a.isNaN() && b is Double && b.isNaN() -> 0
                (a == 0.0 && b == -0.0) || (a == -0.0 && b == 0.0) -> 0
                a == b -> 0
                a.toDouble() < b.toDouble() -> -1
                a.toDouble() == b.toDouble() -> 0
                else -> 1
            } == 0
        } else strictEquals(b)
    } else false

internal suspend fun JsValue?.strictEquals(b: JsValue?): Boolean {
    // Two numbers compare by value through looseEquals; otherwise null, undefined, primitives
    // and booleans compare with equals and everything else by reference, so values of
    // different kinds are never equal.
    return if (this == null || this is JsUndefined) this == b
    else if (this.isNumeric()) b?.isNumeric() == true && looseEquals(b)
    else if (this.isPrimitive()) this == b
    else if (this is JsBoolean) this == b
    else this === b
}

/**
 * Reads by runtime type. A List or Array index past the end, a missing Map key or a null value, an
 * out-of-range CharSequence index, or any other type gives UNDEFINED. A character comes back as a
 * one-character string value.
 */
fun FlowContext.getIndexedValue(index: Int): JsValue = when (this) {
    is Map<*, *> -> this[index] as JsValue?
    is List<*> -> getOrElse(index) { JsUndefined.UNDEFINED } as JsValue
    is Array<*> -> getOrElse(index) { JsUndefined.UNDEFINED } as JsValue
    is CharSequence -> getOrNull(index)?.let { Coroutine.toJsValue(it.toString()) }
    else -> null
} ?: JsUndefined.UNDEFINED
