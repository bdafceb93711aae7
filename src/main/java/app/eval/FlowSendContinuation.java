/*
 * Resumes FlowEngine.emitQuiet on the captured engine, keeping a JsValue in L$0; it re-enters with
 * a null value and a false flag after storing the resumed value and setting label's sign bit.
 */
package app.eval;

import app.flow3.JsValue;
import app.flow4.FlowEngine;

public final class FlowSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue L$0;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitQuiet(null, false, this);
    }

    public FlowSendContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
