/*
 * Coroutine continuation for PageLoader.load: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label while keeping its lower bits, then re-enters PageLoader.load with
 * this object as the continuation.
 */
package app.compose.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 collector;
    public final PageLoader owner;

    public LoadContinuation(PageLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing in Integer.MIN_VALUE changes only the top bit, so the step number in the low bits
        // survives re-entry.
        label |= Integer.MIN_VALUE;
        return PageLoader.load(owner, null, this);
    }
}
