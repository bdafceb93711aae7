/*
 * Resume state for CoroutineHelpers.process that keeps a one-argument callee; resuming saves the
 * result and calls process again with this continuation as its only non-null argument.
 */
package app.flow3;

public final class CallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public kotlin.jvm.functions.Function1 callee;

    public CallContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.process(null, null, null, this);
    }
}
