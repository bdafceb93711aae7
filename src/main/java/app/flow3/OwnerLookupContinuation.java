package app.flow3;

/**
 * Resume state for owner.callBuiltin. The owner is fixed at construction.
 */
public final class OwnerLookupContinuation extends mh.c_2 {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public OwnerLookupContinuation(BuiltinObject owner, mh.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result of callBuiltin is ignored; this method always reports suspension.
        owner.callBuiltin(null, null, this);
        return lh.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
