/*
 * Resumes the static FlowEngine.forwardTo for the captured engine, holding an untyped object in
 * L$0 and a JsValue in L$1. invokeSuspend re-enters with both operands null after recording the
 * resumed value and setting label's sign bit.
 */
package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowFilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public JsValue L$1;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.forwardTo(this.this$0, null, null, this);
    }

    public FlowFilterContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
