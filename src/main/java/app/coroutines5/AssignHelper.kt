/*
 * Stores a value under a name, either in the flow's scope or as a property of an evaluated target.
 * When an assigner is given, it first merges the new value with the existing one.
 */
package app.coroutines5

import app.eval.Expression
import app.eval.ExpressionContext
import app.eval.FlowContext
import app.flow3.CoroutineHelpers
import app.flow3.FlowController
import app.flow3.JsBooleanLike
import app.flow3.JsValue
import app.flow3.UninitializedError
import app.util.ScriptEvaluator

object AssignHelper {
    suspend fun assign(
        roots: ExpressionContext?,
        variableName: String,
        target: Expression?,
        value: JsValue,
        assigner: (suspend (FlowContext, JsValue, JsValue) -> JsValue)?,
        flow: FlowContext
    ): JsValue {
        var updated = value
        val parts = CoroutineHelpers.fromString(variableName)
        val targetValue = target?.evaluate(flow)
        // With a target, the current value comes from the target's remove call; a null target
        // value leaves it null.
        val current = if (target == null) flow.lookup(parts) else targetValue?.remove(parts, flow)
        // An assigner needs an existing value to combine with, so a missing one is an error.
        if (assigner != null && current == null) {
            throw IllegalStateException("Cant modify $variableName as it is undefined")
        }
        if (current != null && assigner != null) {
            updated = assigner(flow, current, updated)
        }
        if (target == null) {
            flow.declare(parts, updated, roots)
        } else if (targetValue is FlowController) {
            targetValue.setProperty(parts, updated, flow)
        } else {
            throw JsBooleanLike.raise(
                ScriptEvaluator.findRoot(flow).errorType(),
                UninitializedError(CoroutineHelpers.fromString("Cannot set properties of $targetValue")),
                flow
            )
        }
        return updated
    }
}
