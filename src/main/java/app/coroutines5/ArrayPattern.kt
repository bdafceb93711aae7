/*
 * Binds a destructuring pattern. The constructor gathers every element's labels into names and
 * rejects a rest element that is not last. collect then hands the incoming value to each element
 * in order, optionally passed through elementMatcher first, so that each element binds into the
 * namespace.
 */
package app.coroutines5

import app.eval.FlowContext
import app.eval.GeoprocessingElementLambda
import app.eval.Namespace
import app.flow3.JsValue
import app.flow3.SingleArgument
import app.flow3.SyntaxErrorValue
import app.flow3.construct
import app.flow3.jsString
import app.runtime.realm
import kotlin.reflect.KClass

class ArrayPattern(
    val elements: ArrayList<ListSource>,
    val elementMatcher: ValueAction?,
    val targetClass : KClass<*>
) : ListSource {
    val names = ArrayList<Label>()

    override fun items(): List<Label> = names

    init {
        for (e in elements)
            names.addAll(e.items())
        // If a FlatteningCollector appears anywhere, the last element must be one, so [a, ...r]
        // passes and [...r, a] throws.
        if (elements.any { it is FlatteningCollector } && elements.last() !is FlatteningCollector)
            throw SyntaxErrorValue("Rest element must be last element", null)
    }

    override suspend fun collect(
        value: JsValue?,
        namespace: Namespace,
        context: FlowContext,
        callback: GeoprocessingElementLambda?
    ) {
        // An object pattern cannot read properties from a missing value
        if (targetClass == ObjectPattern::class && value == null && callback == null)
            throw construct(context.realm().typeErrorConstructor(), SingleArgument(jsString("cannot read properties of $value")), context) as Throwable
        for (e in elements) {
            // The matcher runs again for each element.
            val it = if(elementMatcher != null) elementMatcher.apply(null, value, context, callback ) else value
            e.collect(it, namespace, context, callback)
        }
    }


}
