/*
 * Evaluates the next expression and hands the result, with the given collector, to a destructuring
 * ListSource. The expression always yields UNDEFINED, whatever was destructured.
 */
package app.coroutines5

import app.eval.Expression
import kotlinx.coroutines.flow.FlowCollector
import app.eval.FlowContext
import app.flow3.JsValue
import app.flow3.UndefinedValue2

/** Expression that collects a value into a destructuring target. */
internal class ScopedCollector(
    private val destruction: ListSource,
    private val scope: FlowCollector?,
    private val next: Expression,
) : Expression() {
    override suspend fun collect(context: FlowContext): Any? {
        val v = next.evaluate(context) as JsValue
        destruction.collect(v, scope, context, null)
        return UndefinedValue2.UNDEFINED
    }
}
