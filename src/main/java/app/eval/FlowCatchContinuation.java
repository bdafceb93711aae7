/*
 * Resumes FlowEngine.catchErrors for the captured engine, keeping an untyped object in L$0 and a
 * JsValue in L$1 while suspended. invokeSuspend records the resumed value, sets label's sign bit
 * and re-enters with a null operand.
 */
package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowCatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public JsValue L$1;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.catchErrors(this.this$0, null, this);
    }

    public FlowCatchContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
