/*
 * Frame for PromiseAwaitKt.awaitPromise that saves a CoroutineElementKey, the label and the last
 * result across a suspension.
 */
package app.flow3;

import app.tasks.CoroutineElementKey;
import app.util.PromiseAwaitKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public CoroutineElementKey element;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // awaitPromise is static, so only null and this frame are passed.
        return PromiseAwaitKt.awaitPromise(null, this);
    }
}
