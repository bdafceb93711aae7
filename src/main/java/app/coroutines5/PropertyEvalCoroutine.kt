/*
 * Assigns a value to the target of an AssignExpression, choosing among a caller-supplied input, a
 * value from the optional onResolve action, and the expression's own value. With no action the
 * input is assigned directly. Otherwise the action's result is assigned unless it is
 * UndefinedValue2.UNDEFINED. In that case the value expression is evaluated and, if it can take a
 * name, its name property is set before assignment.
 */
package app.coroutines5

import app.eval.EvalScope
import app.eval.Expression
import app.eval.FlowContext
import app.eval.GeoprocessingElementLambda
import app.flow3.ClassExpression
import app.flow3.CoroutineHelpers
import app.flow3.JsBooleanLike
import app.flow3.JsValue
import app.flow3.UndefinedValue2

class PropertyEvalCoroutine(
    val source: Expression,
    val onResolve: ValueAction?
) {
    suspend operator fun invoke(
        input: JsValue,
        scope: EvalScope,
        context: FlowContext,
        resolver: GeoprocessingElementLambda
    ) {
        // The cast throws ClassCastException when source is any other kind of expression.
        val assignExpr = source as AssignExpression
        val identifierName = assignExpr.variableName
        val lhsExpr = assignExpr.target
        val valueExpr = assignExpr.valueExpression
        val assignmentOperator = AssignExpression.assignHelper

        val action = onResolve
        if (action == null) {
            assignmentOperator.assign(
                scope,
                identifierName,
                lhsExpr,
                input,
                null,
                context
            )
            return
        }

        val transformed = action.apply(
            CoroutineHelpers.jsValueOf(identifierName),
            input,
            context,
            resolver
        )

        // Only UNDEFINED falls through to the value expression, so that expression runs in this
        // path alone.
        if (transformed != UndefinedValue2.UNDEFINED) {
            assignmentOperator.assign(scope, identifierName, lhsExpr, transformed, null, context)
            return
        }

        val evaluated = valueExpr.execute(context)

        // Name inference applies to these expressions, also when wrapped in single-element tuples.
        var takesName = valueExpr is FunctionExpression || valueExpr is ClassExpression
        // Unwraps nested single-element tuples; for example ((f)) is a one-element tuple holding a
        // one-element tuple holding f, so the loop descends once and then sets takesName because f
        // is non-null.
        if (!takesName && valueExpr is OpTouple) {
            var probe: OpTouple = valueExpr
            while (
                true
            ) {
                // A tuple with zero or several elements leaves takesName false.
                if (probe.c.size != 1) {
                    break
                }
                val single = probe.c[0]
                if (single is OpTouple) {
                    probe = single
                    continue
                }
                takesName = single != null
                break
            }
        }

        // The current name is read through remove and turned into a string; an empty string means
        // no name yet.
        if (takesName && evaluated is JsBooleanLike) {
            val resolvedNameValue = evaluated.remove(
                CoroutineHelpers.jsValueOf("name"),
                context
            )

            val resolvedName = context.stringValue(resolvedNameValue)
            if (resolvedName.length == 0) {
                // An empty name is replaced by the identifier being assigned to.
                evaluated.name = identifierName
                evaluated.defineProperty(
                    CoroutineHelpers.jsValueOf("name"),
                    CoroutineHelpers.jsValueOf(identifierName),
                    false,
                    true,
                    false
                )
            } else {
                // A non-empty name is defined again with the same three flags, so either branch
                // leaves name defined the same way.
                evaluated.defineProperty(
                    CoroutineHelpers.jsValueOf("name"),
                    resolvedNameValue,
                    false,
                    true,
                    false
                )
            }
        }
        assignmentOperator.assign(
            scope,
            identifierName,
            lhsExpr,
            evaluated,
            null,
            context
        )
    }
}
