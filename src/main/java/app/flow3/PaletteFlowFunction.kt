/*
 * Builds one step of a mapped iteration: reads "done" and "value" from the source object and,
 * unless the step is done, passes the value and a running count from the shared counter to the
 * repository callable.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.Invocable
import app.values.wrapInt
import kotlin.jvm.internal.Ref

class PaletteFlowFunction(
    private val source: JsValue,
    private val repository: Invocable,
    private val counter: Ref.IntRef,
) {
    // Builds an iterator-style result object holding "value" and "done".
    suspend operator fun invoke(flow: FlowContext, index: Int): Any? {
        val obj = source.toObject(flow)
        // "done" is removed only if put returns true; a done step skips the repository call and
        // leaves the counter unchanged.
        val objDone = obj.put("done".toJsString(), flow) && flow.toBoolean(obj.remove("done".toJsString(), flow))
        val iterResult = JsObject("Object")
        // The counter is incremented before use, so the first mapped call receives 1.
        iterResult.setProperty("value".toJsString(), if (objDone) UndefinedValue else repository.invokeWith(
            listOf(
                obj.remove("value".toJsString(), flow),
                (++counter.element).wrapInt(),
            ), flow
        ))
        iterResult.setProperty("done".toJsString(), JsBoolean(objDone))
        return iterResult.value
    }
}
