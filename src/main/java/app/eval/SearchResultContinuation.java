/*
 * Resumes SearchScope.process on the captured scope; two JsValues and an EvalFrame are saved in
 * L$0 to L$2, and invokeSuspend re-enters process with three null operands after recording the
 * resumed value and flagging label.
 */
package app.eval;

import app.flow3.JsValue;

public final class SearchResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public JsValue L$1;
    public EvalFrame L$2;
    public Object result;
    public int label;
    public final SearchScope this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, null, this);
    }

    public SearchResultContinuation(SearchScope searchScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchScope;
    }
}
