/*
 * Resume state for ObjectOps.prepare; resuming records the result, flags the object as resuming
 * and hands it back to prepare, whose return value passes through.
 */
package app.flow3;

import app.util.ObjectOps;

public final class LabelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public LabelContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ObjectOps.prepare(null, null, this);
    }
}
