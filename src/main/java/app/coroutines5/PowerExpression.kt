/*
 * Exponent node: converts the base and the exponent to numbers via the flow, then raises with
 * Math.pow in double precision.
 */
package app.coroutines5

import app.eval.Expression
import app.eval.FlowContext
import app.flow3.CoroutineHelpers
import app.flow3.JsValue

class PowerExpression(
    private val baseExpression: Expression,
    private val exponentExpression: Expression
) : suspend (FlowContext) -> JsValue {
    override suspend fun invoke(flow: FlowContext): JsValue {
        val base = flow.toNumber(baseExpression.evaluate(flow)).toDouble()
        val exponent = flow.toNumber(exponentExpression.evaluate(flow)).toDouble()
        // For example, base 2 with exponent -1 gives 0.5, and exponent 0 gives 1 even for a NaN
        // base.
        return CoroutineHelpers.fromNumber(Math.pow(base, exponent))
    }
}
