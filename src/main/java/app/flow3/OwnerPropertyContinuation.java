package app.flow3;

/**
 * Resume state for owner.invokeBuiltin. The owner is fixed at construction.
 */
public final class OwnerPropertyContinuation extends mh.c_2 {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public OwnerPropertyContinuation(BuiltinObject owner, mh.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set before invokeBuiltin is re-entered with null arguments.
        return owner.invokeBuiltin(null, null, this);
    }
}
