/*
 * Resumes the static FlowEngine.flush for the captured engine without saving operands; the resumed
 * value goes to result and label's sign bit marks the re-entry.
 */
package app.eval;

import app.flow4.FlowEngine;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.flush(this.this$0, null, this);
    }

    public FlowEmitContinuation(FlowEngine flowEngine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
