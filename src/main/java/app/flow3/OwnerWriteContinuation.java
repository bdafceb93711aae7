package app.flow3;

/**
 * Resume state for owner.write on an UndefinedValue2. The owner is fixed at construction.
 */
public final class OwnerWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UndefinedValue2 owner;

    public OwnerWriteContinuation(UndefinedValue2 undefinedValue2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = undefinedValue2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of write is passed on to the caller, whether it suspended or completed.
        return owner.write(null, null, this);
    }
}
