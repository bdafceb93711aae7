/*
 * Declares a controller that is itself a JsValue. Six of its ten methods take a continuation and
 * return Object, as suspending calls do, while isEnabled, test, snapshot and reset return
 * directly.
 */
package app.flow3;

import app.eval.FlowContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface FlowController extends JsValue {
    Object flush(FlowContext scope, Continuation continuation);

    Object evaluate(JsValue value, FlowContext scope, Continuation continuation);

    Object compare(JsValue left, JsValue right, FlowContext scope, ContinuationImpl continuation);

    boolean isEnabled();

    Object prepare(FlowContext scope, ContinuationImpl continuation);

    /**
     * Returns a boxed Boolean, so the type allows null as well as true and false.
     */
    Boolean test(JsValue value, FlowContext scope, DragOwner view);

    Object resolve(JsValue value, ContinuationImpl continuation);

    Object apply(JsValue from, JsObject to, FlowContext scope, Boolean firstFlag, Boolean secondFlag, Boolean thirdFlag, ContinuationImpl continuation);

    Object snapshot();

    void reset();
}
