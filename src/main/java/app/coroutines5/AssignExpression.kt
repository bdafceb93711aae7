/*
 * Assignment node: evaluates the value, then lets AssignHelper.assign store it under the name, on
 * the target if one is given.
 */
package app.coroutines5

import app.eval.Expression
import app.eval.ExpressionContext
import app.eval.FlowContext
import app.flow3.JsValue

class AssignExpression(
    private val context: ExpressionContext? = null,
    private val variableName: String,
    private val target: Expression? = null,
    private val assignableValue: Expression,
    private val assigner: (suspend (FlowContext, JsValue, JsValue) -> JsValue)?
) : Expression() {
    override suspend fun compute(flow: FlowContext): JsValue {
        // The value is evaluated before the target, so its side effects come first.
        val value = assignableValue.evaluate(flow)
        return AssignHelper.assign(context, variableName, target, value, assigner, flow)
    }
}
