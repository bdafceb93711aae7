/*
 * Holds WithScope.execute's state across a suspension: invokeSuspend stores the resumed value in
 * result, sets label's sign bit to flag a resumption, and re-enters execute with a null operand
 * and this object as the continuation.
 */
package app.eval;

import app.flow3.JsValue;

public final class CallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public Object result;
    public int label;
    public final WithScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }

    public CallContinuation(WithScope withScope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = withScope;
    }
}
