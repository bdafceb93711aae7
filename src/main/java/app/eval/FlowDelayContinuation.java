/*
 * Resumes the static FlowEngine.delayFor for the captured engine; two untyped objects and a long
 * survive the suspension in L$0 to L$2. invokeSuspend re-enters with null operands after recording
 * the resumed value and marking label's sign bit.
 */
package app.eval;

import app.flow4.FlowEngine;

public final class FlowDelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long L$2;
    public Object result;
    public int label;
    public final FlowEngine this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowEngine.delayFor(this.this$0, null, null, this);
    }

    public FlowDelayContinuation(FlowEngine flowEngine, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowEngine;
    }
}
