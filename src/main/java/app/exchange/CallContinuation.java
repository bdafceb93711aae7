/*
 * Suspension state for SignalEmitter.onViewChanged, holding the label in resultState plus a saved
 * text and DialogQueue. Resuming records the result, sets the sign bit of resultState, and calls
 * onViewChanged again with null and this object.
 */
package app.exchange;

import app.coroutines2.SignalEmitter;
import app.dialogs.DialogQueue;

public final class CallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resultState;

    public String text;
    
    public DialogQueue collector;

    public final SignalEmitter owner;

    public CallContinuation(SignalEmitter owner, kotlin.coroutines.Continuation tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.onViewChanged(null, this);
    }
}
