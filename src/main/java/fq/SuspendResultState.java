/*
 * Continuation state for a suspended call into SignalEmitter.onToggled. On resume it stores the
 * result, flags label and calls onToggled again with false and this state, returning what that
 * call returns. owner is not set in this code.
 */
package fq;

import app.coroutines2.SignalEmitter;

import app.dialogs.DialogQueue;

public final class SuspendResultState extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DialogQueue owner;
    public final SignalEmitter delegate;
    public Object result;
    public int label;

    public SuspendResultState(SignalEmitter delegate, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Passing this state back lets onToggled resume from label and read the stored result.
        return delegate.onToggled(false, this);
    }
}
