/*
 * Keeps a FlowContext and an untyped value for ValueOperations.setValueOf; on resumption
 * setValueOf runs again with three nulls and this continuation, and its return passes through.
 */
package app.flow3;

import app.eval.FlowContext;
import app.util.ValueOperations;

public final class ValueStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public Object value;
    public int label;

    public ValueStoreContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ValueOperations.setValueOf(null, null, null, this);
    }
}
