/*
 * Resumes WithScope.resolve on the captured scope, keeping a JsValue in L$0; invokeSuspend records
 * the resumed value, sets label's sign bit and re-enters resolve with a null operand.
 */
package app.eval;

import app.flow3.JsValue;

public final class ScopeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public Object result;
    public int label;
    public final WithScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }

    public ScopeContinuation(WithScope withScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = withScope;
    }
}
