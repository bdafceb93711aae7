/*
 * Resume state for ValueHandler.fetch on the owner given at construction; resuming stores the
 * result, sets the resuming flag in label and re-enters owner.fetch with this object.
 */
package app.flow3;

public final class OwnerResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ValueHandler owner;

    public OwnerResolveContinuation(ValueHandler valueHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = valueHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
