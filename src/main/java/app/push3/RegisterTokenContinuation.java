/*
 * Continuation for PushViewModel.registerToken. Resuming stores the value and sets the high bit of
 * label while keeping its lower bits, then re-enters registerToken with this continuation.
 */
package app.push3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class  RegisterTokenContinuation extends ContinuationImpl {

    public final PushViewModel owner;
    public Object result;
    public int label;

    public RegisterTokenContinuation(PushViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerToken(this);
    }
}
