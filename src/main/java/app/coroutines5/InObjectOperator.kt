/*
 * Evaluates the `in` operator and wraps the Boolean from the object's put call in a JsBoolean. A
 * set brokenImports makes any evaluation fail with a syntax error. The right-hand operand is
 * evaluated first, and a null value raises an error object built from the script root.
 */
package app.coroutines5

import app.eval.EvalScope
import app.eval.Expression
import app.eval.FlowContext
import app.flow3.CoroutineHelpers
import app.flow3.JsArguments
import app.flow3.JsBoolean
import app.flow3.JsBooleanLike
import app.flow3.JsValue
import app.flow3.SyntaxErrorValue
import app.util.ScriptEvaluator

/** An expression used for evaluating the `in` operator. */
class InObjectOperator(
    val property: Expression,
    val inObject: Expression
) : Expression() {

    /** When set, an `in` at this place is a syntax error. */
    var brokenImports: EvalScope? = null

    override suspend fun evaluate(context: FlowContext): JsValue {
        if (this.brokenImports != null) {
            throw SyntaxErrorValue("Unexpected token 'in'", null)
        }

        // The object operand runs before the property operand, so its side effects come first, and
        // a null object stops evaluation before the property expression runs.
        val obj = inObject.execute(context)
        if (obj == null) {
            val root = ScriptEvaluator.findRoot(context)
            val js = root.get()

            // Here obj is always null, so the message text begins with "null is not an object".
            val msg = CoroutineHelpers.jsValueOf("$obj is not an object (can't use with 'in' operator)")
            throw JsBooleanLike.construct(js, JsArguments(msg), context) as Throwable
        }

        val memberName = this.property.execute(context)
        val boolValue = obj.put(memberName, context)
        return JsBoolean(boolValue)
    }

}
