/*
 * Coroutine continuation for PageLoader.step: each resume saves the incoming value in result, sets
 * the top bit of label and calls owner.step again with this object, so the call can pick up its
 * saved state.
 */
package app.compose.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 collector;
    public final PageLoader owner;

    public StepContinuation(PageLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.step(null, this);
    }
}
