package app.flow3;

/**
 * Resume state for owner.constructBuiltin. The owner is fixed at construction.
 */
public final class KeysContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public KeysContinuation(BuiltinObject builtinObject, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = builtinObject;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of constructBuiltin is returned as is, whether a value or suspension.
        return owner.constructBuiltin(null, null, this);
    }
}
