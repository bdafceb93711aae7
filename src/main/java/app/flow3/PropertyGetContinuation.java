/*
 * Resume state for ValueAccessKt.access, saving a FlowContext and two JsValues, target and value;
 * resuming calls access again with null inputs and false for its flag.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.ValueAccessKt;

public final class PropertyGetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public FlowContext scope;
    public JsValue target;
    public JsValue value;

    public PropertyGetContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ValueAccessKt.access(null, null, null, false, this);
    }
}
