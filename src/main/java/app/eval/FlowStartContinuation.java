/*
 * Resumes the static FlowEngine.drainQueue, whose arguments come as operand, continuation, engine;
 * invokeSuspend passes null for the operand after recording the resumed value and setting label's
 * sign bit.
 */
package app.eval;

import app.flow4.FlowEngine;

public final class FlowStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.drainQueue(null, this, this.this$0);
    }

    public FlowStartContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
