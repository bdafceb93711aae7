/*
 * Resume state for SequenceBuilder.delay; on resumption it stores the delivered result and
 * re-enters delay, returning whatever that call returns.
 */
package app.flow3;

import app.util.SequenceBuilder;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public DelayContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SequenceBuilder.delay(null, null, this);
    }
}
