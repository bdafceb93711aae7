package app.eval;

import app.flow4.FlowEngine;

public final class FlowMergeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of mergeAll is returned as is, whether a value or COROUTINE_SUSPENDED.
        return FlowEngine.mergeAll(this.this$0, null, this);
    }

    public FlowMergeContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
