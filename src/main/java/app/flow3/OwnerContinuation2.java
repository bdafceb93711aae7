package app.flow3;

/**
 * Resume state for owner.callBuiltin. The owner is fixed at construction.
 */
public final class OwnerContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public OwnerContinuation2(BuiltinObject builtinObject, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = builtinObject;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of callBuiltin is passed back, which may be a result or the suspension marker.
        return owner.callBuiltin(null, null, this);
    }
}
