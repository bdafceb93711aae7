/*
 * Saves a FlowContext and a JsValue for PropertyDescriptorKt.setPropertyChecked; the continuation
 * is the only non-null argument when that method is re-entered.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.PropertyDescriptorKt;

public final class PropertySetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public JsValue value;
    public int label;

    public PropertySetContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PropertyDescriptorKt.setPropertyChecked(null, null, null, null, this);
    }
}
