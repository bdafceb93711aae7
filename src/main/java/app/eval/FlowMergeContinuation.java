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
        // Any result of mergeAll is discarded; this step always returns COROUTINE_SUSPENDED to its
        // caller.
        FlowEngine.mergeAll(this.this$0, null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public FlowMergeContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
