/*
 * Builds a list value from its item expressions in order, flattening spread items whose result is
 * iterable.
 */
package app.coroutines5

import app.eval.Expression
import app.eval.FlowContext
import app.flow3.CoroutineHelpers
import app.flow3.JsValue

class ListExpression(private val items: List<Expression>) : BaseFlowValue() {
    override suspend fun compute(flow: FlowContext): JsValue {
        val values = buildList {
            for (item in items) {
                val value = item.evaluate(flow)
                // A spread item whose value is not Iterable is added whole as a single element.
                if (item is SpreadExpression && value is Iterable<*>) {
                    @Suppress("UNCHECKED_CAST")
                    addAll(value as Iterable<JsValue>)
                } else {
                    add(value)
                }
            }
        }
        return CoroutineHelpers.fromList(values.toMutableList())
    }
}
