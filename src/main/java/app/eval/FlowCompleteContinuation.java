/*
 * Resumes FlowEngine.complete on the captured engine; two JsValues wait in L$0 and L$1, and
 * invokeSuspend re-enters complete with both operands null after recording the resumed value and
 * setting label's sign bit.
 */
package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowCompleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public JsValue L$1;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.complete(null, null, this);
    }

    public FlowCompleteContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
