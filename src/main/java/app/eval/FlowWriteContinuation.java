/*
 * Resumes FlowEngine.emit on the captured engine; an engine reference and a boolean survive the
 * suspension in L$0 and Z$0. invokeSuspend re-enters emit with a null value and false after
 * recording the resumed value.
 */
package app.eval;

import app.flow4.FlowEngine;

public final class FlowWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowEngine L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, false, this);
    }

    public FlowWriteContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
