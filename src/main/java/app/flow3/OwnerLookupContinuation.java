package app.flow3;

/**
 * Resume state for owner.callBuiltin. The owner is fixed at construction.
 */
public final class OwnerLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public OwnerLookupContinuation(BuiltinObject owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result of callBuiltin is returned as is; it may be the suspension marker.
        return owner.callBuiltin(null, null, this);
    }
}
