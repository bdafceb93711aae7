/*
 * Resume state for BuiltinObject.invokeBuiltin on a fixed owner; on resumption it saves the result
 * and calls owner.invokeBuiltin with this continuation, returning its result or the suspension
 * marker.
 */
package app.flow3;

public final class OwnerPropertyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public OwnerPropertyContinuation(BuiltinObject owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.invokeBuiltin(null, null, this);
    }
}
