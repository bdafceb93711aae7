/*
 * Resumes the static FlowEngine.collectLater for the captured engine; it saves no operands, only
 * the resumed value in result and a label whose sign bit marks that the call is resuming.
 */
package app.eval;

import app.flow4.FlowEngine;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.collectLater(this.this$0, null, this);
    }

    public FlowCollectContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
