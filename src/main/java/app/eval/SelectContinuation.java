/*
 * Resumes WithScope.process on the captured scope, with two JsValues and an EvalFrame saved in L$0
 * to L$2; invokeSuspend stores the resumed value, sets label's sign bit and re-enters with null
 * operands.
 */
package app.eval;

import app.flow3.JsValue;

public final class SelectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public JsValue L$1;
    public EvalFrame L$2;
    public Object result;
    public int label;
    public final WithScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, null, this);
    }

    public SelectContinuation(WithScope withScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = withScope;
    }
}
