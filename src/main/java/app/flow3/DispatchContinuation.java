/*
 * Resume state for DispatchOwner.dispatch that keeps its owner, so each resumption saves the
 * result and re-enters dispatch on that same owner with this continuation.
 */
package app.flow3;

public final class DispatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchOwner owner;

    public DispatchContinuation(DispatchOwner owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.dispatch(null, null, this);
    }
}
