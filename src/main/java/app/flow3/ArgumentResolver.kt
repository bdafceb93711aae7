/*
 * Binds one named parameter as a local in a FlowContext. collectPage picks the value: in eager
 * mode it uses StringJoiner.sliceArgs on the list from index i. Otherwise it takes the argument at
 * index i, and falls back to the default expression, or undefined, when the index is out of range
 * or the argument is undefined or unknown. invokeOnce reads back the binding that collectPage
 * declares.
 */
package app.flow3

import app.eval.Expression
import app.eval.FlowContext
import app.eval.BindingKind
import app.text.StringJoiner
import app.util.ExpressionEvaluator

class ArgumentResolver(
    val name: String,
    override val default: Expression?,
    val eager: Boolean
) : PageCollector {
    suspend override fun collectPage(i: Int, list: List<Any?>, flowContext: FlowContext) {
        var jsValue: JsValue
        if (eager) {
            // Eager mode does no range check on i; sliceArgs gets i and the whole list.
            jsValue = CoroutineHelpers.toJsValue(StringJoiner.sliceArgs(i, list))
        } else if (i < 0 || i >= list.size) {
            jsValue = evaluateDefault(flowContext)
        } else {
            val undefined = UndefinedValue2.UNDEFINED
            var argument = list.getOrElse(i) { undefined }
            // An unknown argument counts as missing
            if (argument == UnknownValue.UNKNOWN) {
                argument = undefined
            }
            // Every element other than the unknown marker must be a JsValue, or this cast throws.
            jsValue = argument as JsValue
            if (jsValue == undefined) {
                jsValue = evaluateDefault(flowContext)
            }
        }
        flowContext.declare(CoroutineHelpers.identifier(name), jsValue, BindingKind.Local)
    }

    override suspend fun invokeOnce(runtime: FlowContext): Any {
        return runtime.evaluate(CoroutineHelpers.identifier(name))
    }

    suspend fun evaluateDefault(flowContext: FlowContext): JsValue {
        if (default != null) {
            // The default is evaluated in the same context that collectPage declares into, so
            // bindings made there earlier are visible to it.
            return ExpressionEvaluator.evaluate(flowContext, null, false, false, false) {
                default.evaluate(flowContext)
            } as JsValue
        }
        return UndefinedValue2.UNDEFINED
    }
}
