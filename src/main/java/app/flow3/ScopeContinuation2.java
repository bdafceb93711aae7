/*
 * Resume state for ArgumentResolver.resolve that saves a FlowContext; the final owner is the
 * resolver re-entered on resumption, called with 0, two nulls and this continuation.
 */
package app.flow3;

import app.eval.FlowContext;

public final class ScopeContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ArgumentResolver owner;
    public FlowContext scope;

    public ScopeContinuation2(ArgumentResolver argumentResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = argumentResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(0, null, null, this);
    }
}
