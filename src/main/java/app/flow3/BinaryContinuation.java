/*
 * Saves two JsValue operands, a FlowContext and a FlowController for
 * PropertyDescriptorKt.defineOwnProperty between suspensions.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.PropertyDescriptorKt;

public final class BinaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue first;
    public JsValue second;
    public Object result;
    public int label;
    public FlowContext scope;
    public FlowController value;

    public BinaryContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit, so the low bits of label keep the
        // step already reached.
        this.label |= Integer.MIN_VALUE;
        return PropertyDescriptorKt.defineOwnProperty(null, null, null, null, this);
    }
}
