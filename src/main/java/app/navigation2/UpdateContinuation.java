/*
 * Suspension state for SignalEmitter.onToggled, saving a loaded flag, a name and a DialogQueue
 * between steps. Resuming records the result, sets resultState's sign bit, and calls onToggled
 * again with false and this object, so the saved state takes over.
 */
package app.navigation2;

import app.coroutines2.SignalEmitter;
import app.dialogs.DialogQueue;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resultState;

    public boolean loaded;

    public String name;
    
    public DialogQueue collector;

    public final SignalEmitter owner;

    public UpdateContinuation(SignalEmitter owner, kotlin.coroutines.Continuation tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.onToggled(false, this);
    }
}
