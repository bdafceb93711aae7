/*
 * Resume state for ValueOperations.getValueOf: resuming records the incoming result, flags this
 * object as resuming and re-enters getValueOf with only this continuation supplied.
 */
package app.flow3;

import app.util.ValueOperations;

public final class ArgContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public ArgContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ValueOperations.getValueOf(null, null, null, this);
    }
}
