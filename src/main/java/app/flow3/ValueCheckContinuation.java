/*
 * Resume state for JsEvaluator.check that saves a FlowContext and a JsValue; resuming stores the
 * delivered result and calls check again with nulls and this continuation.
 */
package app.flow3;

import app.eval.FlowContext;

public final class ValueCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public JsValue value;
    public int label;

    public ValueCheckContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JsEvaluator.check(null, null, this);
    }
}
