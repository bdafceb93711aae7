package app.flow3

import app.bridge.CommonUtils
import app.eval.FlowContext
import app.runtime.JsNumbers
import app.util.ScriptOperators
import hh.d0

/**
 * Reduces the `this` array with the callable in `items[0]`. When `items[1]` is given it is
 * combined with the array and passed to the callable as `this`; otherwise the array is.
 */
internal suspend fun ReduceSuspendLambda(context: FlowContext, items: List<JsValue?>): JsValue? {
    val array = try {
        context.thisRef() as Iterable<JsValue?>
    } catch (cast: ClassCastException) {
        // A non-iterable `this` becomes a script error instead of a raw cast failure.
        val conversion = CommonUtils.errorWithClass("Cannot convert ", context.thisRef(), " to ", Iterable::class)
        context.throwError(conversion)
    }
    val source = if (items.size > 1) array.d0(listOf(items[1])) else array
    val initial = context.thisRef()
    val reducer = ScriptOperators.requireCallable(items[0], context)
    val thisArg = if (1 < items.size) items[1] else context.thisRef()

    if (!source.iterator().hasNext()) {
        // An empty source with no initial value becomes a script error instead of a raw exception.
        val empty = CommonUtils.errorWithClass("Cannot reduce empty ", context.thisRef(), " with no initial value as ", Iterable::class)
        context.throwError(empty)
    }

    // reduceIndexed seeds the accumulator with the first element, so the callable first sees index
    // 1; an empty source is rejected above.
    return source.reduceIndexed { index, accumulator, element ->
        reducer.invokeAsync(thisArg, listOf(accumulator, element, JsNumbers.fromInt(index), initial), context)
    }
}
