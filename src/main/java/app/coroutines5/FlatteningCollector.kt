/*
 * Destructures values by passing Iterable input, rebuilt as an ArrayValue, to the wrapped source,
 * which also receives every other ListSource call by delegation. Other values go through the
 * optional stage first, or raise an error.
 */
package app.coroutines5

import kotlinx.coroutines.flow.FlowCollector
import app.eval.FlowContext
import app.eval.Transformer
import app.flow3.ArrayValue
import app.flow3.Constants
import app.flow3.JsValue
import app.flow3.UninitializedError
import app.flow3.createError
import app.util.findRoot
import hh.p_2

/** Wraps a source to flatten array-like values. */
internal class FlatteningCollector(
    private val source: ListSource,
    private val context: NumericElementLambda,
) : ListSource by source {
    override suspend fun collect(value: JsValue, collector: FlowCollector?, context: FlowContext, stage: Transformer?) {
        if (value is Iterable<*>) {
            source.collect(ArrayValue(p_2.x0(p_2.I(this.context.base, value))), collector, context, stage)
        } else if (stage != null) {
            val t = stage.transformWith(context)
            // Retrying with a null stage means a second non-iterable result throws instead of
            // transforming again.
            collect(t, collector, context, null)
        } else {
            throw context.findRoot().suspendHelpers().W(Constants.UNDEFINED, UninitializedError("${context.resolve(value)} is not iterable".createError()), context) as Throwable
        }
    }
}
