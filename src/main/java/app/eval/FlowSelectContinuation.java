/*
 * Resumes the static FlowEngine.collectFlow; an untyped object and a JsValue are kept in L$0 and
 * L$1, and invokeSuspend re-enters with null operands and this continuation once label's sign bit
 * marks the resumption.
 */
package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowSelectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public JsValue L$1;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.collectFlow(this.this$0, null, null, this);
    }

    public FlowSelectContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
