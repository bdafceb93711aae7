package app.nav2

import app.eval.FlowContext
import app.flow3.JsValue

/**
 * Picks one of two operands by the truthiness of the first one.
 * `which == 0` behaves like `&&` (truthy first yields the second),
 * any other value like `||` (truthy first yields the first).
 */
suspend fun FlowContext.selectValue(
    which: Int,
    l1: JsValue,
    r1: JsValue,
): JsValue = if (which == 0) {
    // Only l1 is tested; r1 is returned as is and never evaluated here.
    if (evaluateBoolean(l1)) r1 else l1
} else {
    if (evaluateBoolean(l1)) l1 else r1
}
