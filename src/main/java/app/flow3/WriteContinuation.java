/*
 * Resume state for PropertyDescriptorKt.hasGetOrSet, saving a FlowContext and a JsValue; resuming
 * records the result and calls hasGetOrSet again, returning its value or the suspension marker.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.PropertyDescriptorKt;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public JsValue value;
    public int label;

    public WriteContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PropertyDescriptorKt.hasGetOrSet(null, null, this);
    }
}
