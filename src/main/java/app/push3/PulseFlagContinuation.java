/*
 * Continuation for the dispatcher's suspending pulseFlag. On resume it stores the result and sets
 * the high bit of label, then calls pulseFlag again with itself so that method continues from its
 * saved label.
 */
package app.push3;

import app.flow2.Dispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class  PulseFlagContinuation extends ContinuationImpl {

    public final Dispatcher owner;
    public Object result;
    public int label;

    public PulseFlagContinuation(Dispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.pulseFlag(this);
    }
}
