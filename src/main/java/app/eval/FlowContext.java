/*
 * Declares the operations an evaluation scope offers to script values; as a CoroutineScope it also
 * carries the coroutine context that work runs in. Most operations take JsValue operands plus a
 * continuation and return Object, so an implementation may hand back a value or a suspension
 * marker. Contexts chain upward through getParent, and isActive and isCancelled are plain,
 * non-suspending queries.
 */
package app.eval;

import java.util.Map;

import app.animation.FlowStepContinuation;
import app.coroutines5.RenderContinuation;
import app.flow3.FlowController;
import app.flow3.JsValue;
import app.render.RenderFrame;

public interface FlowContext extends kotlinx.coroutines.CoroutineScope {
    Object applyAll(JsValue jsValue, JsValue jsValue2, kotlin.coroutines.Continuation continuation);

    Object bindOne(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    Object execute(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    Object describeAs(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    Object convertValue(Object obj, kotlin.coroutines.Continuation continuation);

    Object bindAll(JsValue jsValue, JsValue jsValue2, kotlin.coroutines.Continuation continuation);

    boolean isActive();

    FlowController newController(Map map);

    /**
     * Returns nothing even though it takes a continuation, so a caller cannot read a result or
     * suspension marker from it; finish works the same way.
     */
    void prepare(JsValue jsValue, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Unlike the other operations, this one takes an EvalFrame beside its two JsValue operands.
     */
    Object process(JsValue jsValue, JsValue jsValue2, EvalFrame evalFrame, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object renderWith(RenderFrame renderFrame, RenderContinuation continuation);

    Object assignFlag(JsValue jsValue, boolean z, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object combine(JsValue jsValue, JsValue jsValue2, kotlin.coroutines.Continuation continuation);

    /**
     * observe and renderWith take specific continuation types instead of kotlin.coroutines.Continuation.
     */
    Object observe(JsValue jsValue, JsValue jsValue2, FlowStepContinuation flowStepContinuation);

    FlowContext getParent();

    /**
     * block is the work to run, given together with a JsValue, a Map and three flags; the outcome
     * comes back as Object like the other suspending calls.
     */
    Object launch(JsValue jsValue, Map map, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation);

    Object startWith(JsValue jsValue, JsValue jsValue2, kotlin.coroutines.Continuation continuation);

    Object evaluateAs(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    Object awaitValue(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    void finish(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    Object readValue(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    boolean isCancelled();

    Object subscribe(JsValue jsValue, JsValue jsValue2, kotlin.coroutines.Continuation continuation);

    Object resolve(JsValue jsValue, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object writeValue(JsValue jsValue, kotlin.coroutines.Continuation continuation);

    JsValue getScopeValue();

    JsValue wrap(Object obj);
}
