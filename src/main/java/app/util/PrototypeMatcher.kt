package app.util

import app.eval.FlowContext
import app.flow3.JsBooleanLike
import app.flow3.JsValue

/**
 * Returns whether the "prototype" of [function] is found in the prototype chain of [value].
 */
suspend fun hasInstance(function: JsBooleanLike, value: JsValue, runtime: FlowContext): Boolean {
    // A missing "prototype" gives false rather than an error.
    val prototype = function.lookup(runtime.propertyKey("prototype"), runtime) ?: return false
    return isInPrototypeChain(prototype, value, runtime, true)
}
