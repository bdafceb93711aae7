/*
 * Equality node: evaluates the left then the right operand and compares them strictly or loosely
 * through Equality, wrapping the outcome in a JsBoolean.
 */
package app.coroutines5

import app.eval.Expression
import app.eval.FlowContext
import app.flow3.JsBoolean
import app.flow3.JsValue
import app.util.Equality

class LogicalOperator(
    private val kind: Int,
    private val strict: Boolean,
    private val leftOperand: Expression,
    private val rightOperand: Expression
) : suspend (FlowContext) -> JsValue {
    // kind 0 yields the comparison result, any other kind its negation
    override suspend fun invoke(flow: FlowContext): JsValue {
        val left = leftOperand.evaluate(flow)
        val right = rightOperand.evaluate(flow)
        val result = if (strict) Equality.strictEquals(left, right, flow) else Equality.looseEquals(left, right, flow)
        // For example, with kind 1, strict mode and equal operands, the result is false.
        return JsBoolean(if (kind == 0) result else !result)
    }
}
