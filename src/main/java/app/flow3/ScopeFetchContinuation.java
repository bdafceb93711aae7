/*
 * Resume state for ValueHandler.write on a fixed owner, saving a FlowContext and a JsValue; each
 * resumption stores the result and re-enters owner.write with this continuation.
 */
package app.flow3;

import app.eval.FlowContext;

public final class ScopeFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public final ValueHandler owner;
    public int label;
    public JsValue value;

    public ScopeFetchContinuation(ValueHandler valueHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = valueHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.write(null, null, this);
    }
}
