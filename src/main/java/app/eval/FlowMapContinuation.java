/*
 * Resumes the static FlowEngine.mapTo for the captured engine; two untyped objects and a JsValue
 * wait in L$0 to L$2, and invokeSuspend re-enters with null operands after recording the resumed
 * value and flagging label.
 */
package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public JsValue L$2;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.mapTo(this.this$0, null, null, this);
    }

    public FlowMapContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
