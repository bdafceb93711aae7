/*
 * Resume state for ValueHandler.apply: the final owner decides which handler resumes, and each
 * resumption saves the result, then calls owner.apply with null inputs and this continuation.
 */
package app.flow3;

public final class OwnerSetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ValueHandler owner;

    public OwnerSetContinuation(ValueHandler valueHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = valueHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.apply(null, null, this);
    }
}
