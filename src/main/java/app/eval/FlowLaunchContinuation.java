package app.eval;

import app.flow4.FlowEngine;

public final class FlowLaunchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Continuation goes first and engine last here; the call's result is returned as is.
        return FlowEngine.launchChild(this, null, this.this$0);
    }

    public FlowLaunchContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
