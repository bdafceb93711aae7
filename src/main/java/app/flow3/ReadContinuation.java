/*
 * Resume state for ValueHandler.read that keeps a FlowContext and a JsValue; the final owner is
 * the handler whose read is re-entered, receiving nulls and this continuation.
 */
package app.flow3;

import app.eval.FlowContext;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public final ValueHandler owner;
    public int label;
    public JsValue value;

    public ReadContinuation(ValueHandler valueHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = valueHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.read(null, null, this);
    }
}
